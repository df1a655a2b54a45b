/*
 * Runs the first step of password recovery: the user requests an SMS code for a phone number, then
 * submits that code for checking. Both button clicks in onClick start network calls through the
 * account module, and the answers come back to onResult, which tells them apart by request type.
 * The phone number typed at send time is kept in a field and reused for the check, so sending has
 * to come before verifying. A passed check schedules UserFindPwdNextTask after two seconds, and
 * how the screen closes depends on the findType extra read at startup.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersBindPhone;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersUpdatePwd;
import com.jalrovan.mumu.ui.utils.InputValidator;

public class UserFindPwdAct extends BaseActivity implements View.OnClickListener, ResultListener {

    Button sendCodeButton;
    Handler handler = new UserFindPwdHandler(this);

    private Button verifyButton;
    private EditText phoneEdit;
    private EditText codeEdit;
    private CustomStatusTipView statusTipView;
    String phone;
    String code;
    private FindPwdCountdownThread countdownThread;
    private int findType;

    /**
     * 初始化控件
     */
    private void initViews() {

        // When the extra is absent the value is 0, which is the plain-close path in closeActivity.
        findType = getIntent().getIntExtra("typeinfind", 0);

        statusTipView = (CustomStatusTipView) findViewById(R.id.status_tip_view);
        sendCodeButton = (Button) findViewById(R.id.btn_send_code);
        verifyButton = (Button) findViewById(R.id.btn_next);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        codeEdit = (EditText) findViewById(R.id.code_edit);

        sendCodeButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        setTitleText("\u627e\u56de\u5bc6\u7801");
        showBackButton(R.id.back_icon);
        setTransitionAnims(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public void onResult(Response resp) {
        // The dialog is dismissed before branching, so every answer ends the loading dialog that
        // onClick showed.
        LoadingDialog.dismiss();
        if (resp.getRequestType() == ServerApi.sendCodeFindPwd) {
            if (resp.isSuccess()) {
                // A new countdown starts only when there is none or the previous one has finished,
                // so a second successful send during a countdown cannot run two countdowns at
                // once.
                if (countdownThread == null || countdownThread.getState() == Thread.State.TERMINATED) {
                    countdownThread = new FindPwdCountdownThread(this);
                    countdownThread.start();
                }
            } else {
                // The button is re-enabled only on failure; on success it is left disabled here.
                sendCodeButton.setEnabled(true);
                statusTipView.setErrorText(InputValidator.textOrNetworkError(resp.getMessage()));
                statusTipView.show();
            }
        } else if (resp.getRequestType() == ServerApi.checkCode) {
            if (resp.isSuccess()) {
                // optInt yields 0 when "exists" is missing. Only 1 and 2 are handled, so any other
                // value leaves verifyButton disabled and shows no message.
                int code = resp.getJson().optInt("exists");
                if (code == 1) {
                    statusTipView.setSuccessText("\u9a8c\u8bc1\u901a\u8fc7\uff01");
                    statusTipView.show();
                    // The 2000 ms delay lets the success tip be seen before UserFindPwdNextTask
                    // runs.
                    new Handler().postDelayed(new UserFindPwdNextTask(this), 2000);
                } else if (code == 2) {
                    statusTipView.setErrorText("\u9a8c\u8bc1\u5931\u8d25");
                    statusTipView.show();
                    verifyButton.setEnabled(true);
                }
            } else {
                statusTipView.setErrorText(InputValidator.textOrNetworkError(resp.getMessage()));
                statusTipView.show();
                verifyButton.setEnabled(true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_find_pwd_act);
        initTitle();
        initViews();
    }

    @Override
    public void closeActivity() {

        // Type 0 only closes the screen; types 1 and 2 first open UsersUpdatePwd or UsersBindPhone
        // and then close.
        if (findType == 0) {
            // 登录界面忘记密码
            super.closeActivity();
        } else if (findType == 1) {
            // 更改密码界面忘记密码
            startActivity(new Intent(this, UsersUpdatePwd.class));
            super.closeActivity();
        } else if (findType == 2) {
            // 绑定手机界面忘记密码
            startActivity(new Intent(this, UsersBindPhone.class));
            super.closeActivity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next: {
                code = codeEdit.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    statusTipView.setErrorText("\u8bf7\u586b\u5199\u9a8c\u8bc1\u7801\uff01");
                    statusTipView.show();
                } else {
                    // phone is set only by the send-code click, so it is still null here if no
                    // code was requested while this screen has been open.
                    ModuleHub.getAccountModule().checkFindPwdCode(phone, code, this);
                    // The button stays disabled until onResult handles the checkCode answer, which
                    // prevents duplicate checks while one is running.
                    verifyButton.setEnabled(false);
                    LoadingDialog.show(this, "\u6b63\u5728\u9a8c\u8bc1...");
                }
                break;
            }
            case R.id.btn_send_code: {
                phone = phoneEdit.getText().toString();
                // The request is sent only when validatePhone returns false; the tip view is
                // passed in so the validator has it for its result.
                if (!InputValidator.validatePhone(statusTipView, phone)) {
                    LoadingDialog.show(this, "\u6b63\u5728\u53d1\u9001...");
                    sendCodeButton.setEnabled(false);
                    ModuleHub.getAccountModule().sendFindPwdCode(phone, this);
                }
                break;
            }
        }
    }
}
