/*
 * Drives QQ third-party login. delayedQqLogin shows a dialog and, after a delay, starts Tencent
 * login; the chain through QqAuthListener and QqUserInfoListener ends in a thirdLogin call that
 * reports back to onResult. That result either loads the user's profile and continues to the main
 * screen, or sends a new user to registration. The activity, tencent and openId fields are
 * package-visible so the listener classes can share them.
 */
package com.jalrovan.mumu.ui.login;

import android.app.Activity;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.module.login.UserDetail;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.InputValidator;

public class QqLoginHelper
        implements ResultListener
{
    Activity activity;
    private String appId;
    /**
     * Set by QqAuthListener and read by QqUserInfoListener as the identifier passed to thirdLogin.
     */
    String openId;

    @Override
    public void onResult(Response response)
    {
        // The QQ session is logged out on every result, success or failure, before the branch
        // runs.
        this.tencent.logout(this.activity);
        if (response.isSuccess())
        {
            // An ifNew of 2 loads the profile, and 1 opens the first registration screen. Any
            // other value leaves the loading dialog showing.
            int i = ((UserDetail)response.getData()).getIfNew();
            if (i == 2)
            {
                // When the account state is 2, message 5061 is posted with no payload before the
                // profile is requested.
                if (ModuleHub.getAccountModule().getState() == 2)
                {
                    ModuleHub.getMessageModule().notifyMessage(5061, null);
                }
                LoadingDialog.show(this.activity, "正在加载个人信息");
                ModuleHub.getCenterModule().requestMyInfo(new QqProfileListener(this));

            }
            else if (i == 1)
            {
                LoadingDialog.dismiss();

                ActivityNavigator.openRegOne(this.activity);
            }
        }
        else
        {
            LoadingDialog.dismiss();
            // Shows the server message, or a network-error text chosen by InputValidator.
            ToastUtils.showText(InputValidator.textOrNetworkError(response.getMessage()));
        }
    }


    public QqLoginHelper(Activity activity)
    {
        this.activity = activity;
        // The source type is recorded before login starts, so later account calls can read it as
        // QQ.
        ModuleHub.getAccountModule().setFromType(FromType.FROM_TYPE_QQ);
        initTencent();
    }

    public void initTencent()
    {
        appId = "YOUR_QQ_APP_ID";
        tencent = com.tencent.tauth.Tencent.createInstance(appId, App.appContext);
    }

    /**
     * Created by initTencent, which the constructor always calls, so it is non-null before any
     * login or logout.
     */
    com.tencent.tauth.Tencent tencent;



    public void delayedQqLogin()
    {
        LoadingDialog.show(this.activity, "请稍等");
        // The loading dialog stays up during the delay; QqDelayedLoginCallback begins the actual
        // login.
        DelayUtil.runDelayed(new QqDelayedLoginCallback(this), 500);
    }
}
