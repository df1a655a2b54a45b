/*
 * Drives Weibo third-party login. The constructor records the Weibo source type and builds the SSO
 * handler, and delayedWeiboLogin starts authorization after a delay. The hosting activity must
 * pass onActivityResult here so the SSO result gets back to the handler. After WeiboUserListener
 * calls thirdLogin, onResult decides between a delayed continuation and an error toast. Fields are
 * package-visible so the listener classes can reach the activity, token and handler.
 */
package com.jalrovan.mumu.ui.login;

import android.app.Activity;
import android.content.Intent;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.ui.utils.InputValidator;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;

public class WeiboLoginHelper implements ResultListener
{
    Activity activity;
    Oauth2AccessToken accessToken;
    private AuthInfo authInfo;
    SsoHandler ssoHandler;
    String uid;
    UsersAPI usersApi;
    /**
     * Created once per helper and bound to it; it reports to WeiboUserListener, which calls
     * thirdLogin with this helper as the listener.
     */
    RequestListener userListener = new WeiboUserListener(this);

    public WeiboLoginHelper(Activity activity)
    {
        this.activity = activity;
        ModuleHub.getAccountModule().setFromType(FromType.FROM_TYPE_WB);

        // The app key, redirect URL and comma-separated scope list are all fixed when the helper
        // is built.
        this.authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        this.ssoHandler = new SsoHandler(activity, this.authInfo);
    }

    public void delayedWeiboLogin()
    {
        LoadingDialog.show(this.activity, "请稍等");
        DelayUtil.runDelayed(new WeiboAuthCallback(this), 500);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Returns the SSO activity result to the handler, so the authorization listener can be
        // called.
        if (this.ssoHandler != null)
            this.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    public void onResult(Response response)
    {
        // The stored login token is cleared and accessToken is replaced with an empty one before
        // the result is checked, so both success and failure start from a blank token.
        LoginTokenStore.clear(App.appContext);
        this.accessToken = new Oauth2AccessToken();
        if (response.isSuccess())
        {
            // On success, WeiboLoginCallback runs once the dialog is dismissed after a delay of
            // 300. On failure the dialog closes at once and the message is shown.
            LoadingDialog.dismissAfter(300, new WeiboLoginCallback(this, response));
            return;
        }
        LoadingDialog.dismiss();
        ToastUtils.showText(InputValidator.textOrNetworkError(response.getMessage()));
    }


}
