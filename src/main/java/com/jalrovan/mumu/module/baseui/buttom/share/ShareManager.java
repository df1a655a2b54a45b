/*
 * Drives the share flow as a lazily created singleton. showShareDialog stores the context and
 * type, resets shareUser, starts an asynchronous fetch of share data, and then shows a ShareDialog
 * whose header depends on the type. UserInfoCallback fills shareUser when the fetch succeeds.
 * onShareItemClick maps the tapped item's type to a ShareChannel and hands shareUser to
 * ShareHelper, whose result goes to ShareActionCallback. Because these callbacks share the fields,
 * a tap that arrives before the fetch returns shows an error and starts a new fetch instead of
 * sharing.
 */
package com.jalrovan.mumu.module.baseui.buttom.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.promotion.BannerInfo;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.share.ShareChannel;
import com.jalrovan.mumu.share.ShareHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareManager implements ShareListener {

    /**
     * Created on the first getInstance call and cleared by shareToPlatform when no context has
     * been set.
     */
    private static ShareManager instance;
    /**
     * Share data filled asynchronously by UserInfoCallback; it is null until the fetch succeeds
     * and is reset on each showShareDialog call.
     */
    BannerInfo shareUser = null;  //用户信息
    /**
     * Set by showShareDialog and cast to Activity in shareToPlatform, so it must be an Activity
     * for that cast to succeed.
     */
    private Context context = null;
    public ShareType shareType;
    /**
     * Id kept so share data can be fetched again when a tap arrives before shareUser is set.
     */
    private long userId = 0;

    public static ShareManager getInstance() {
        if (instance == null)
            instance = new ShareManager();
        return instance;
    }

    /**
     * @param shareType ShareType->SHARE_APP 分享执行APPINFO
     *                  SHARE_USER 分享执行USERINFO
     */
    public void showShareDialog(Context context, ShareType shareType) {
        // Delegates with no name and an id of 0.
        showShareDialog(context, shareType, null, 0L);
    }

    /**
     * @param shareType ShareType->SHARE_APP 分享执行APPINFO
     *                  SHARE_USER 分享执行USERINFO
     * @param shareName shareType为SHARE_USER时需传name,id不为必填
     */
    public void showShareDialog(Context context, ShareType shareType, String shareName, long shareId) {
        this.context = context;
        this.shareType = shareType;
        // Both branches store shareId, so userId always equals it: for example, 42 stays 42 and 0
        // stays 0.
        if (shareId == 0) {
            this.userId = 0;
        } else {
            this.userId = shareId;
        }
        // Clearing shareUser before the new fetch keeps a previous share's data from being used
        // for this one.
        shareUser = null;
        // The fetch starts before the dialog is shown, so it races with the user's first tap.
        recordShare(shareType, shareId);
        View v = LayoutInflater.from(context).inflate(R.layout.module_share_app_info_pupwindow, null);
        TextView shareTitle = (TextView) v.findViewById(R.id.share_title_app);
        switch (shareType) {
            case SHARE_APP:
                shareTitle.setText("把你的慕慕主页分享给好友们");
                break;
            case SHARE_USER:
                // For SHARE_USER, a null or empty name falls back to a generic title.
                if (TextUtils.isEmpty(shareName)) {
                    shareTitle.setText("分享用户个人主页");
                } else {
                    shareTitle.setText("" + shareName + "");
                }
        }

        // The cancel text is enabled and this manager is the listener, so item taps come back to
        // onShareItemClick.
        ShareDialog dialog = new ShareDialog(context, getShareItems(), true, v);
        dialog.setListener(this);
        dialog.showContent();
    }

    /**
     * 分享到第三方平台
     *
     * @param shareChannel 分享的第三方平台
     */
    private void shareToPlatform(ShareChannel shareChannel, BannerInfo bannerInfo) {
        // Without a context the manager shows a toast and drops the singleton, so the next
        // getInstance call builds a fresh one.
        if (context == null) {
            ToastUtils.showText("");
            instance = null;
            return;
        }
        // Each share gets a new ShareActionCallback, which reads shareType from this manager when
        // the result arrives.
        ShareHelper.getInstance().share((Activity) context, shareChannel, bannerInfo
                , new ShareActionCallback(this));
    }

    /**
     * 请求分享所需的信息
     *
     * @param shareType ShareType->SHARE_APP 分享执行APPINFO
     *                  SHARE_USER 分享执行USERINFO
     */
    private void recordShare(ShareType shareType, long shareId) {
        String key = null;
        // The key depends only on shareType; shareId is passed to the discover module along with a
        // UserInfoCallback that fills shareUser.
        switch (shareType) {
            case SHARE_APP:
                key = "";
                break;
            case SHARE_USER:
                key = "";
                break;
        }
        ModuleHub.getDiscoverModule().getShareData(key, shareId, new UserInfoCallback(this));
    }

    // listener
    @Override
    public void onCancelClick(View v) {

    }

    /**
     * Runs after ShareDialog has already dismissed itself.
     */
    @Override
    public void onShareItemClick(AdapterView parent, View va, int position, long id) {
        String tag = null;
        EventType event = null; //统计事件
        // A missing shareUser starts a new fetch, but this tap still fails below because the fetch
        // completes asynchronously.
        if (shareUser == null) recordShare(shareType, userId);

        // The adapter is the ShareItemAdapter built from getShareItems, so the item at this
        // position is a BottomMenuItem.
        BottomMenuItem item = (BottomMenuItem) ((Adapter) parent.getAdapter()).getItem(position);
        // 定位到哪个PupItem
        if (item != null && shareUser != null) {
            // Item type numbers map to channels; for example, type 2 shares to WEIBO and type 5 to
            // COPY. A type outside 0 to 7 shares nothing and leaves tag null.
            switch (item.getType()) {
                case 0:
                    tag = "";
                    shareToPlatform(ShareChannel.WEIXIN_FRIENDS, shareUser);
                    break;
                case 1:
                    tag = "";
                    shareToPlatform(ShareChannel.WEIXIN, shareUser);
                    break;
                case 2:
                    tag = "";
                    shareToPlatform(ShareChannel.WEIBO, shareUser);
                    break;
                case 3:
                    tag = "";
                    shareToPlatform(ShareChannel.QQ_ZONE, shareUser);
                    break;
                case 4:
                    tag = "";
                    shareToPlatform(ShareChannel.QQ, shareUser);
                    break;
                case 5:
                    tag = "";
                    shareToPlatform(ShareChannel.COPY, shareUser);
                    break;
                case 6:
                    tag = "";
                    shareToPlatform(ShareChannel.SMS, shareUser);
                    break;
                case 7:
                    tag = "";
                    shareToPlatform(ShareChannel.BROWSER, shareUser);
                    break;
            }
            //分享统计
            if (!TextUtils.isEmpty(tag)) {
                // The click event is chosen by the same shareType that ShareActionCallback later
                // uses for the success event.
                switch (shareType) {
                    case SHARE_APP:
                        event = EventType.Share_enter_Click;
                        break;
                    case SHARE_USER:
                        event = EventType.Share_user_Click;
                        break;
                }
                EventTracker.reportWithType(event, tag);
            }

        } else {
            // Reached when the item or shareUser is null, which includes any tap made before the
            // fetch returns.
            ToastUtils.showText("分享出错了,请重试!");
        }
    }

    /**
     * Builds a new list on each call with types 0 to 5 and 7. Type 6 (SMS) has no entry, so
     * onShareItemClick never receives it from this list.
     */
    public List getShareItems() {
        List Items = new ArrayList<>();
        Items.add(new BottomMenuItem("", 0, R.drawable.boot_popmenu_weixin_pyq));
        Items.add(new BottomMenuItem("", 1, R.drawable.boot_popmenu_weixin_hy));
        Items.add(new BottomMenuItem("", 2, R.drawable.boot_popmenu_weixin_wb));

        Items.add(new BottomMenuItem("", 3, R.drawable.boot_popmenu_weixin_qzone));
        Items.add(new BottomMenuItem("", 4, R.drawable.boot_popmenu_weixin_qq));

        Items.add(new BottomMenuItem("", 5, R.drawable.boot_popmenu_weixin_copylink));
        Items.add(new BottomMenuItem("", 7, R.drawable.boot_popmenu_weixin_browser));
        return Items;
    }

}
