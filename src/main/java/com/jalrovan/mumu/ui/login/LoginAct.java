/*
 * Phone-number login screen. A saved number pre-fills the phone field, and a shared text watcher
 * enables the login button only while both fields are non-empty. On click the input is checked
 * through ErrorUtil, then login is called with this activity as ResultListener while a loading
 * dialog shows. onResult routes by request type: after appFirstLogin it either starts the guide at
 * the register step or requests the user's own info. When that info request succeeds,
 * LoginFinishTask runs after a delay. Any failure dismisses the loading dialog and shows the
 * mapped error message.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;
import com.jalrovan.mumu.ui.login.guide.GuideStep;
import com.jalrovan.mumu.ui.utils.DialogHelper;
import com.jalrovan.mumu.ui.utils.ErrorUtil;

public class LoginAct extends BaseActivity implements TextWatcher, View.OnClickListener,ResultListener {

    boolean loginPending;
    private String phone, password;
    private EditText phoneEdit, passwordEdit;
    private Button loginButton;
    private CustomStatusTipView statusTip;
    private TextView switchView;

    private void loadSavedPhone(){
        // The default is empty, so an empty phone means no saved number, which initViews treats as
        // the hint case.
        phone = DataManager.getPreferences().getString("phone", "");
    }

    private void bindClickListeners(){
        switchView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    private void initViews(){
        switchView = (TextView) findViewById(R.id.title_tab);
        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        loginButton = (Button) findViewById(R.id.btn_login);
        statusTip = (CustomStatusTipView) findViewById(R.id.inner_status_tip);

        // With a saved number, focus moves to the password field and the cursor goes to the end of
        // its current text.
        if (TextUtils.isEmpty(phone)) {
            phoneEdit.setHint("输入手机号");
        } else {
            phoneEdit.setText(phone);
            passwordEdit.requestFocus();
            Editable etext = passwordEdit.getText();
            Selection.setSelection(etext, etext.length());
        }

        // Both fields share one watcher, so the button state is recomputed after any edit to
        // either field.
        passwordEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
    }

    private void setupTitleBar(){
        bindBackButton(R.id.head_lbutton);
        setHeadTitle("使用手机号登录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be shown when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_login_sms);
        setupTitleBar();
        loadSavedPhone();
        initViews();
        bindClickListeners();
    }

    @Override
    public void onResult(Response result) {
        if (result.isSuccess()) {
            // A successful result of any other request type falls through both branches and does
            // nothing.
            if (result.getRequestType() == ServerApi.appFirstLogin){
                if (DataManager.getPreferences().getBoolean("hasGuide", false)) {
                    // When the hasGuide flag that RegThree sets is true, the guide starts at the
                    // register step instead of loading profile data.
                    StepGuideManager.getInstance().setStep(GuideStep.register).start(this);
                } else {
                    LoadingDialog.show(this, "正在加载个人信息");
                    // Passing this activity again means the getMyInfo result returns to onResult.
                    DataManager.getInfoManager().requestMyInfo(this);
                }
            }else if (result.getRequestType() == ServerApi.getMyInfo) {
                // LoginFinishTask runs after a 1000 ms delay through LoadingDialog.
                LoadingDialog.runDelayed(1000, new LoginFinishTask(this));
            }
        } else {
            // The failure path is the same for every request type: hide the loading dialog, then
            // show the message mapped from the error code.
            LoadingDialog.dismiss();
            statusTip.setWarning(ErrorUtil.getErrorMessage(result.getErrorCode()));
            statusTip.showTip();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The current text of both fields is read instead of the parameter s, because one watcher
        // serves both fields. These locals shadow the fields, which stay unchanged here.
        String phone = phoneEdit.getText().toString();
        String password = passwordEdit.getText().toString();

        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            loginButton.setEnabled(true);
            return;
        }

        loginButton.setEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_tab:
                DialogHelper.showSwitchDialog(this);
                break;

            case R.id.btn_login:
                phone = phoneEdit.getText().toString();
                password = passwordEdit.getText().toString();

                // Login runs only when hasLoginError returns false; the status tip is passed along
                // with the phone and password.
                if (!ErrorUtil.hasLoginError(statusTip, phone, password)){
                    DataManager.getUserManager().login(phone, password, LoginAct.this);
                    LoadingDialog.show(this, "正在登录...");
                }

                break;
        }
    }
}
