/*
 * Sends one BannerInfo, with its title, info text, link and image URL, to the target a
 * ShareChannel names; share picks a per-channel method that builds that target's SDK request or
 * Intent. Only the QQ, QQ zone and Weibo listeners and the copy path report to the ShareCallback.
 * WeChat sends run in two steps: share creates wxApi, sendWeixinWebpage starts an image load, and
 * WeixinSendCallback later sends through this helper's wxApi, so the field must still be set when
 * the load returns. getInstance hands out one lazily created shared helper.
 */
package com.jalrovan.mumu.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.promotion.BannerInfo;
import com.jalrovan.mumu.ui.login.LoginTokenStore;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    private static ShareHelper instance;

    /**
     * Set by share only for the two WeChat channels and read later by WeixinSendCallback. It stays
     * null until the first WeChat share, so sendWeixinWebpage relies on share having run first.
     */
    IWXAPI wxApi;

    public static ShareHelper getInstance() {
        if (null == instance) {
            instance = new ShareHelper();
        }
        return instance;
    }

    /**
     * Builds a per-call transaction id from the millisecond clock. For example, "webpage" becomes
     * "webpage" followed by the digits of currentTimeMillis, and null gives the digits alone.
     */
    final String appendTimestamp(String str) {
        if (str == null) return String.valueOf(System.currentTimeMillis());
        return str + System.currentTimeMillis();
    }

    /**
     * Opens an SMS composer through the mms-sms MIME type, with a body made of the banner text, a
     * click prompt and the URL. Nothing is reported to the callback.
     */
    private void sendSms(Activity activity, ShareChannel channel, BannerInfo bannerInfo) {
        String content = bannerInfo.getInfo() + " 请点击:" + bannerInfo.getUrl();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("vnd.android-dir/mms-sms");
        intent.putExtra("sms_body", content);
        activity.startActivity(intent);
    }

    /**
     * Passing false makes WeixinSendCallback pick the timeline scene.
     */
    private void shareWeixinFriends(Activity activity, BannerInfo bannerInfo) {
        sendWeixinWebpage(activity, bannerInfo, false);
    }

    /**
     * If WeChat is not installed, it shows a toast and stops. Otherwise it builds the webpage
     * message and waits for the banner image, so the actual send happens in WeixinSendCallback
     * once the load returns.
     */
    private void sendWeixinWebpage(final Activity activity, BannerInfo bannerInfo, final boolean toSession) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showText("未安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = bannerInfo.getUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = bannerInfo.getTitle();
        msg.description = bannerInfo.getInfo();

        // If the load yields no bitmap, the callback falls back to the launcher icon as the
        // thumbnail.
        ModuleHub.getZoneModule().loadImage(bannerInfo.getImgUrl(), null, new WeixinSendCallback(this, activity, msg, toSession));
    }

    /**
     * Builds the QQ share Bundle from the banner and hands it to the Tencent SDK. QqShareListener
     * reports completion as success and an error as failure.
     */
    private void shareToQq(Activity activity, ShareChannel channel, BannerInfo bannerInfo, ShareCallback callback) {
        final Tencent qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", bannerInfo.getTitle());
        params.putString("targetUrl", bannerInfo.getUrl());
        params.putString("imageUrl", bannerInfo.getImgUrl());
        params.putString("appName", "返回");
        params.putString("summary", bannerInfo.getInfo());
        qqApi.shareToQQ(activity, params, new QqShareListener(this, callback, channel));
    }

    /**
     * Passing true makes WeixinSendCallback pick the single-chat scene.
     */
    private void shareWeixin(final Activity activity, BannerInfo bannerInfo) {
        sendWeixinWebpage(activity, bannerInfo, true);
    }

    /**
     * Uses the same fields as the QQ path, except that the image goes under imageUrl as a list
     * holding the one banner image.
     */
    private void shareToQzone(Activity activity, ShareChannel channel, BannerInfo bannerInfo, ShareCallback callback) {
        final Tencent qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", bannerInfo.getTitle());// 标题
        params.putString("summary", bannerInfo.getInfo());// 摘要
        params.putString("targetUrl", bannerInfo.getUrl());// 内容地址
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(bannerInfo.getImgUrl());
        params.putStringArrayList("imageUrl", imageUrls);
        qqApi.shareToQzone(activity, params, new QzoneShareListener(this, callback, channel));
    }

    /**
     * First checks whether any activity can view a plain http URI with the BROWSABLE and DEFAULT
     * categories. If one does, it opens the banner URL; if none matches, it shows a toast asking
     * the user to install a browser.
     */
    private void openInBrowser(Activity activity, BannerInfo bannerInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setDataAndType(Uri.parse("http://"), null);
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if (list != null && list.size() >= 1) {
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerInfo.getUrl()));
            activity.startActivity(intent1);
        } else {
            ToastUtils.showText("请安装浏览器!");
        }
    }

    /**
     * Builds a message with the title as text and a webpage card (fresh GUID, title, description,
     * link, fixed default text). It sends this with AuthInfo and the saved token;
     * WeiboShareListener stores any new token and reports the result.
     */
    private void shareToWeibo(Activity activity, ShareChannel channel, BannerInfo bannerInfo, ShareCallback callback) {

        IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");

        mWeiboShareAPI.registerApp();

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = bannerInfo.getTitle();
        weiboMessage.textObject = textObject;

        //创建WebpageObject对象并添加数据
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = bannerInfo.getTitle();
        mediaObject.description = bannerInfo.getInfo();

        // The message holds a reference to mediaObject, so the fields set on it below still go
        // out.
        weiboMessage.mediaObject = mediaObject;
        mediaObject.actionUrl = bannerInfo.getUrl();
        mediaObject.defaultText = "Webpage 默认文案";

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The millisecond clock serves as the transaction id, like appendTimestamp but without a
        // prefix.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write," +
                        "statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
        Oauth2AccessToken oauth2AccessToken = LoginTokenStore.readAccessToken(activity);
        // An empty token is sent when none is saved yet, for example before the first completed
        // Weibo authorization.
        String token = "";
        if (null != oauth2AccessToken) {
            token = oauth2AccessToken.getToken();
        }
        mWeiboShareAPI.sendRequest(activity, request, authInfo, token, new WeiboShareListener(this, activity, callback, channel));
    }

    /**
     * Puts the banner URL on the clipboard and reports success at once, since no other app takes
     * part.
     */
    private void copyToClipboard(Activity activity, ShareChannel channel, BannerInfo bannerInfo, ShareCallback callback) {
        // API level 12 and up use ClipData with android.content.ClipboardManager; level 11 and
        // below use the older android.text version.
        if (Build.VERSION.SDK_INT > 11) {
            android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", bannerInfo.getUrl());
            clipboardManager.setPrimaryClip(mClipData);
        } else {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(bannerInfo.getUrl());
        }
        callback.onSuccess(channel);
    }

    /**
     * The WeChat channels first create and register wxApi, while the other channels leave it as it
     * was. A null channel throws NullPointerException at the switch.
     */
    public void share(Activity activity, ShareChannel channel, BannerInfo bannerInfo, ShareCallback callback) {
        if (channel == ShareChannel.WEIXIN || channel == ShareChannel.WEIXIN_FRIENDS) {
            this.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
            this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        switch (channel) {
            case WEIBO:
                shareToWeibo(activity, channel, bannerInfo, callback);
                break;
            case QQ:
                shareToQq(activity, channel, bannerInfo, callback);
                break;
            case WEIXIN:
                shareWeixin(activity, bannerInfo);
                break;
            case WEIXIN_FRIENDS:
                shareWeixinFriends(activity, bannerInfo);
                break;
            case SMS:
                sendSms(activity, channel, bannerInfo);
                break;
            case COPY:
                copyToClipboard(activity, channel, bannerInfo, callback);
                break;
            case BROWSER:
                openInBrowser(activity, bannerInfo);
                break;
            case QQ_ZONE:
                shareToQzone(activity, channel, bannerInfo, callback);
                break;
        }
    }
}
