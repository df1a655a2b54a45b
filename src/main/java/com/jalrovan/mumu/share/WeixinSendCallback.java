/*
 * Finishes a WeChat webpage share once the thumbnail load returns. It takes the loaded bitmap or
 * the launcher icon, compresses it into the message thumbnail and sends the request through
 * ShareHelper's wxApi to a chat or the timeline. It then sets the share-statistics fields on the
 * discover module's ApiState. It relies on ShareHelper.share having set wxApi before the load
 * began.
 */
package com.jalrovan.mumu.share;

import com.jalrovan.mumu.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.module.api.ApiState;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

class WeixinSendCallback implements ResultListener {
    final ShareHelper shareHelper;
    private final Activity activity;
    private final WXMediaMessage message;
    private final boolean toSession;

    WeixinSendCallback(ShareHelper shareHelper, Activity activity, WXMediaMessage message, boolean toSession) {
        this.shareHelper = shareHelper;
        this.activity = activity;
        this.message = message;
        this.toSession = toSession;
    }

    @Override
    public void onResult(Response response) {
        // The cast assumes the loader's result is either a Bitmap or null.
        Bitmap bitmap = (Bitmap) response.getResult();
        if (bitmap == null) {
            // When no image loads, the app's default picture is the thumbnail.
            bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
        }
        message.thumbData = BitmapUtils.compressBitmap(bitmap, 20.0f);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current millisecond clock, so requests
        // made in different milliseconds get different ids.
        req.transaction = shareHelper.appendTimestamp("webpage");
        req.message = message;
        // true sends to a single chat (WXSceneSession), and false sends to the timeline.
        req.scene = this.toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        shareHelper.wxApi.sendReq(req);//发送到微信
        // 分享统计
        ApiState apiState = ModuleHub.getDiscoverModule().getApiState();
        // total is set to 2 on every send, and flag records the scene: 0 for a chat share, 1 for
        // the timeline.
        apiState.total = 2;
        if (toSession) {
            apiState.flag = 0;
        } else {
            apiState.flag = 1;
        }
    }
}
