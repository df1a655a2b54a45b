/*
 * Binds a phone number to the account through a chain of server calls: a phone check, a
 * verification-code send, and the bind itself. onResult tells the steps apart by request type. A
 * successful check starts the code send, a successful send starts the countdown, and a successful
 * bind or rebind finishes the flow. One TextWatcher on all three fields keeps the submit button
 * enabled only while none of them is empty. Any failure shows the server message in the tip view.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

public class PhoneBindAct extends BaseActivity implements TextWatcher, ResultListener {
    EditText codeEdit;
    EditText passwordEdit;
    EditText phoneEdit;
    private Button submitButton;
    Button getCodeButton;
    CustomStatusTipView tipView;

    String phone;
    String code;
    String password;

    public boolean hasUpdate;

    private CountdownThread countdownThread;


    public Handler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_bind);

        initViews();
    }

    /**
     * Returns true when the code or the password is empty, after showing a warning for the first
     * empty one, and false when both are filled; the code is checked first.
     */
    boolean validateInput(String code, String password) {
        boolean result = false;    // 返回值，验证入参中是否存在为空的情况。

        if (TextUtils.isEmpty(code)) {
            tipView.setWarning("请填写验证码");
            tipView.show();
            result = true;
            return result;
        }

        if (TextUtils.isEmpty(password)) {
            tipView.setWarning("请填写密码");
            tipView.show();
            result = true;
            return result;
        }

        return result;
    }

    private void initViews() {
        initTitle(R.id.pub_title_left_back_btn, "手机绑定");

        // Read from the hasUpdate intent extra, false when it is absent.
        hasUpdate = getIntent().getBooleanExtra("hasUpdate", false);

        codeEdit = (EditText) findViewById(R.id.phone_bind_code);
        passwordEdit = (EditText) findViewById(R.id.phone_bind_password);
        phoneEdit = (EditText) findViewById(R.id.phone_bind_phone);
        submitButton = (Button) findViewById(R.id.phone_bind_commit);
        getCodeButton = (Button) findViewById(R.id.phone_bind_phone_getcode);
        tipView = (CustomStatusTipView) findViewById(R.id.tip_container);

        codeEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);

        handler = new PhoneBindHandler(this);

        getCodeButton.setOnClickListener(new GetCodeClickListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    // 启动倒计时线程
    private void startCountdown() {
        // A new thread starts only when none exists or the last one has terminated, so a second
        // send during a countdown does not start a second countdown.
        if (countdownThread == null || countdownThread.getState() == Thread.State.TERMINATED) {
            countdownThread = new CountdownThread(this);
            countdownThread.start();
        }
    }

    public void onBindSuccess() {
        LoadingDialog.dismiss();
        tipView.setOK("绑定成功");
        tipView.show();
        App.refreshLoginState();
        App.appState = AppState.AS_Service;

        // A fresh Handler posts BindSuccessRunnable 3000 ms later, which leaves the success tip
        // visible in the meantime.
        new Handler().postDelayed(new BindSuccessRunnable(this), 3000L);
    }

    @Override
    public void onResult(Response dataResult) {
        if (dataResult.isSuccess()) {
            if (dataResult.getRequestType() == ServerApi.checkPhoneReg) {
                LoadingDialog.show(this, "正在发送验证码");
                // Uses the phone field, which must already hold the number that was just checked.
                DataManager.getAccountManager().sendPhoneRegCode(phone, this);

            } else if (dataResult.getRequestType() == ServerApi.sendPhoneRegCode) {
                LoadingDialog.dismiss();
                startCountdown();

                tipView.setOK("发送成功");
                tipView.show();

            } else if (dataResult.getRequestType() == ServerApi.changeBindPhone ||
                    dataResult.getRequestType() == ServerApi.bindPhone) {
                onBindSuccess();
            }
        } else {
            // Any failure closes the loading dialog and shows the server message.
            LoadingDialog.dismiss();

            tipView.setWarning(dataResult.getMessage());
            tipView.show();

            if (dataResult.getRequestType() == ServerApi.checkPhoneReg ||
                    dataResult.getRequestType() == ServerApi.sendPhoneRegCode) {
                // Only failures of the check or the code send turn the get-code button back on;
                // bind failures leave it as it is.
                getCodeButton.setEnabled(true);
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The current text of all three fields is read, not just the edited one, since the same
        // watcher is attached to each field.
        String code = codeEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String phone = phoneEdit.getText().toString();

        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
