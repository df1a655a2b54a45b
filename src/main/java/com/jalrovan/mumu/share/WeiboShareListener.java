/*
 * Handles the Weibo SDK's auth result for a share request. On completion it parses the returned
 * Bundle into an access token, saves it with LoginTokenStore and reports success; a cancel reports
 * failure.
 */
package com.jalrovan.mumu.share;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.jalrovan.mumu.ui.login.LoginTokenStore;

class WeiboShareListener implements WeiboAuthListener {
    final ShareHelper shareHelper;
    private final Activity activity;
    private final ShareCallback callback;
    private final ShareChannel shareType;

    WeiboShareListener(ShareHelper shareHelper, Activity activity, ShareCallback callback, ShareChannel shareType) {
        this.shareHelper = shareHelper;
        this.activity = activity;
        this.callback = callback;
        this.shareType = shareType;
    }

    @Override
    public void onWeiboException(WeiboException e) {

    }

    @Override
    public void onComplete(Bundle values) {
        // The token is saved before the callback, so the next shareToWeibo call reads it and sends
        // it instead of an empty one.
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
        LoginTokenStore.writeAccessToken(activity, token);
        callback.onSuccess(shareType);
    }

    @Override
    public void onCancel() {
        callback.onFailure(shareType);
    }
}
