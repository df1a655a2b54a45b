/*
 * Receives share results from ShareHelper and reports successful shares to EventTracker. onSuccess
 * first picks a flag by channel and returns early for channels that have no case. It then picks
 * the event from the owning ShareManager's current shareType, so that field must still describe
 * the share in progress. Failures are ignored.
 */
package com.jalrovan.mumu.module.baseui.buttom.share;

import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.share.ShareCallback;
import com.jalrovan.mumu.share.ShareChannel;

/**
 * =======分享结果回掉接口
 */
class ShareActionCallback implements ShareCallback {
    final ShareManager manager;

    ShareActionCallback(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(ShareChannel shareChannel) {
        String flag = null;
        EventType event = null;
        switch (shareChannel) {
            case WEIBO:
                flag = "";
                break;
            case QQ:
                flag = "";
                break;
            case COPY:
                flag = "";
                ToastUtils.showText("");
                break;
            case QQ_ZONE:
                flag = "";
                break;
            // WEIXIN, WEIXIN_FRIENDS and any other channel without a case return here, so their
            // successes are never reported.
            default:
                return;
        }
        // shareType is read when the result arrives, so a new showShareDialog call made before
        // then changes which event is reported.
        switch (manager.shareType) {  //统计信息
            case SHARE_APP:
                event = EventType.Share_enter_Ok;
                break;
            case SHARE_USER:
                event = EventType.Share_user_Ok;
                break;
        }
        EventTracker.reportWithType(event, flag);
    }

    @Override
    public void onFailure(ShareChannel shareChannel) {

    }
}
