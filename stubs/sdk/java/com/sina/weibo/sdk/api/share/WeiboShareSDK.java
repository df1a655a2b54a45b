// Stand-in for the Weibo SDK (share service, not rebuilt): every post answers cancelled.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            public boolean registerApp() {
                return true;
            }

            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo, String token, WeiboAuthListener listener) {
                listener.onCancel();
                return true;
            }
        };
    }
}
