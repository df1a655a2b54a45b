/*
 * Signs in with an account and password, or hands off to the Weibo, QQ or Weixin sign-in helpers.
 * A password sign-in chains two requests: an appFirstLogin answer triggers a profile request, and
 * the getMyInfo answer closes the loading dialog after one second and runs LoginSuccessCallback.
 * Any failed answer in that chain re-enables the login button and shows the server message or a
 * network error. The last stored username prefills the account field, and Weibo results arrive
 * through onActivityResult.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.InputValidator;

public class UserLoginAct01 extends BaseActivity implements View.OnClickListener, ResultListener {

    private TextView registerLink;
    private EditText phoneEdit;
    private EditText passwordEdit;
    private Button loginButton;
    /**
     * Set to true on the Weixin click and never reset in this class.
     */
    boolean wxLogin;

    private String username;
    private String password;
    private CustomStatusTipView statusTipView;
    /**
     * Non-null only between a Weibo click and the next activity result, which is forwarded to it
     * once.
     */
    private WeiboLoginHelper weiboLoginHelper = null;
    private QqLoginHelper qqLoginHelper;
    private WeixinLoginHelper weixinLoginHelper;

    private LinearLayout weiboLayout, qqLayout, weixinLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_act01);

        initTitle();
        // This must run before initViews, which reads username to decide between prefilling the
        // field and setting the hint.
        loadLastUsername();
        initViews();
        // The listeners attach to views that initViews looks up, so this call must come after it.
        bindClickListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (weiboLoginHelper != null) {
            // The helper is dropped after one forwarded result, so a later, unrelated result is
            // not passed to a finished sign-in.
            weiboLoginHelper.onActivityResult(requestCode, resultCode, data);
            weiboLoginHelper = null;
        }
    }

    /**
     * 读取上次登录的用户名
     */
    private void loadLastUsername() {
        // The empty default means a first run shows the hint instead of text.
        username = ModuleHub.getMessageModule().getString("username", "");
    }

    /**
     * 绑定事件监听
     */
    private void bindClickListeners() {
        registerLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
    }

    private void initViews() {
        registerLink = (TextView) findViewById(R.id.register_now_text);
        phoneEdit = (EditText) findViewById(R.id.userlogin_account_edit);
        passwordEdit = (EditText) findViewById(R.id.userlogin_password_edit);
        loginButton = (Button) findViewById(R.id.userlogin_bun_login);

        weiboLayout = (LinearLayout) findViewById(R.id.weibo_layout);
        qqLayout = (LinearLayout) findViewById(R.id.qq_layout);
        weixinLayout = (LinearLayout) findViewById(R.id.weixin_layout);

        statusTipView = (CustomStatusTipView) findViewById(R.id.status_tip_view);
        if(TextUtils.isEmpty(username)){
            phoneEdit.setHint("\u8f93\u5165\u624b\u673a\u53f7/\u6155\u6155\u53f7");
        }else{
            phoneEdit.setText(username);
        }
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        showBackButton(R.id.back_icon);
        setTitleText("\u767b\u5f55");
        setTransitionAnims(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public void onResult(Response resp) {
        // Success and failure are split first. On failure the request type is not checked, so a
        // failed login and a failed profile load are handled the same way.
        if (resp.isSuccess()) {
            if (resp.getRequestType() == ServerApi.appFirstLogin) {
                // The dialog shown at click time is not dismissed between the two requests; it is
                // shown again here before the profile request.
                LoadingDialog.show(this, "\u6b63\u5728\u52a0\u8f7d\u4e2a\u4eba\u4fe1\u606f");
                ModuleHub.getCenterModule().requestMyInfo(this);
            } else if (resp.getRequestType() == ServerApi.getMyInfo) {
                // Waits 1000 ms before closing the dialog and running LoginSuccessCallback.
                LoadingDialog.dismissDelayed(1000, new LoginSuccessCallback(this));
            }
        } else {
            LoadingDialog.dismiss();
            loginButton.setEnabled(true);
            statusTipView.setErrorText(InputValidator.textOrNetworkError(resp.getMessage()));
            statusTipView.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_now_text:
                //跳转到忘记密码界面
                ActivityNavigator.openFindPwd(this, 0);
                break;
            case R.id.userlogin_bun_login:
                username = phoneEdit.getText().toString();
                password = passwordEdit.getText().toString();
                // Login is sent only when the validator returns false, and the button then stays
                // disabled until onResult reports a failure.
                if (!InputValidator.validateAccountOrPassword(statusTipView, username, password)) {
                    ModuleHub.getAccountModule().login(username, password, this);
                    loginButton.setEnabled(false);
                    LoadingDialog.show(this, "\u6b63\u5728\u767b\u5f55...");
                }
                break;
            case R.id.weibo_layout:
                // This screen passes login entry 2 for every third-party button, where
                // UserNewNavAct passes 1.
                ModuleHub.getAccountModule().setLoginEntry(2);
                EventTracker.reportPageWithValue(EventType.Reg_select_type, "weibo");
                weiboLoginHelper = new WeiboLoginHelper(this);
                weiboLoginHelper.delayedWeiboLogin();
                break;
            case R.id.qq_layout:
                ModuleHub.getAccountModule().setLoginEntry(2);
                EventTracker.reportPageWithValue(EventType.Reg_select_type, "qq");
                qqLoginHelper = new QqLoginHelper(this);
                qqLoginHelper.delayedQqLogin();
                break;
            case R.id.weixin_layout:
                wxLogin = true;
                ModuleHub.getAccountModule().setLoginEntry(2);
                // wxType "2" is the value UserNewNavAct.onEvent reads to decide where to go after
                // a Weixin sign-in started from this screen.
                ModuleHub.getMessageModule().putString("wxType", "2");
                EventTracker.reportPageWithValue(EventType.Reg_select_type, "weixin");
                ModuleHub.getDiscoverModule().getApiState().total = 1;
                weixinLoginHelper = new WeixinLoginHelper(this);
                weixinLoginHelper.startWeixinLogin();
                break;
        }
    }
}
