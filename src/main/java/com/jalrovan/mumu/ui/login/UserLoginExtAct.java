/*
 * The login screen for an existing account. It prefills the last saved username, checks the typed
 * username and password, and sends them to the login manager together with the app's stored user
 * and device details. The reply comes back to onResult. On success it calls
 * ActivityUtil.refreshAfterLogin and closes this screen; on failure it re-enables the button and
 * shows the mapped error.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.ActivityUtil;
import com.jalrovan.mumu.ui.utils.LoginUtil;

public class UserLoginExtAct extends BaseActivity implements View.OnClickListener, ResultListener {
    private EditText usernameEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private TextView registerLink;
    private TextView cancelLink;
    private String username;
    private String password;
    private CustomStatusTipView tipView;

    private void loadSavedUsername() {
        // An empty string when nothing was saved under "username", which findViews treats as no
        // saved name.
        username = ModuleHub.getPrefMgr().getString("username", "");
    }

    private void bindListeners() {
        registerLink.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        cancelLink.setOnClickListener(this);
    }

    private void findViews() {
        registerLink = (TextView) findViewById(R.id.register_link);
        cancelLink = (TextView) findViewById(R.id.cancel_link);
        usernameEdit = (EditText) findViewById(R.id.username);
        passwordEdit = (EditText) findViewById(R.id.password);
        loginButton = (Button) findViewById(R.id.login_button);
        tipView = (CustomStatusTipView) findViewById(R.id.usercomplete_tip);
        // Uses the hint only when no saved username exists; otherwise the saved name is filled in
        // for editing.
        if (TextUtils.isEmpty(username)) {
            usernameEdit.setHint(getResources().getString(R.string.login_username_hint));
        } else {
            usernameEdit.setText(username);
        }
    }

    private void initTitleBar() {
        setBackButton(R.drawable.titlebar_back_selector);
        setTitleText("慕慕账号登录");
        setRightButton(R.drawable.help_button_selector, R.drawable.help_button_on);
    }

    @Override
    public void onResult(final Response result) {
        if (result.isOk()) {
            // The loading dialog is dismissed after refreshAfterLogin returns and before the
            // screen finishes.
            ActivityUtil.refreshAfterLogin(this);
            LoadingDialog.dismiss();
            finish();
        } else {
            LoadingDialog.dismiss();
            loginButton.setEnabled(true);
            tipView.setTipText(LoginUtil.getErrorMsg(result.getErrorCode()));
            tipView.show();
        }
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        // Back always leads to UserNavAct, after the base class handles the click.
        startActivity(new Intent(UserLoginExtAct.this, UserNavAct.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both links finish this screen after starting the next one, so it is not left on the
            // back stack.
            case R.id.register_link:
                startActivity(new Intent(UserLoginExtAct.this,
                        UserRegInfoAct.class));
                finish();
                break;
            case R.id.cancel_link:
                ActivityUtil.startMainPage(this, 0);
                finish();
                break;
            case R.id.login_button:
                username = usernameEdit.getText().toString();
                password = passwordEdit.getText().toString();
                // Login proceeds only when isInputInvalid returns false; tipView is passed in for
                // its messages.
                if (!LoginUtil.isInputInvalid(tipView, username, password)) {
                    ModuleHub.getLoginMgr().login(
                            ModuleHub.getAppInfo().getUid(), // 用户ID
                            ModuleHub.getAppInfo().getPhone(), // 手机号码
                            ModuleHub.getAppInfo().getEmail(), // 绑定邮箱
                            ModuleHub.getAppInfo().getShieldFlag(), // 屏蔽约炮标记
                            ModuleHub.getAppInfo().getTerminalType(), // 终端类型
                            ModuleHub.getAppInfo().getRegPlace(), // 注册地
                            username, password, this);
                    // Stays disabled until a failed result re-enables it, so repeated taps do not
                    // send a second login.
                    loginButton.setEnabled(false);
                    LoadingDialog.show(this, "正在登录...");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_ext);
        initTitleBar();
        // loadSavedUsername must come before findViews, which chooses between hint and text based
        // on username.
        loadSavedUsername();
        findViews();
        bindListeners();
    }
}
