/*
 * Final registration step, where the user sets a login password. The next button is enabled only
 * once the input has at least six characters, and RegThreeNextListener handles its click. onResult
 * hides the loading dialog on both paths. On success it stores the hasGuide preference, marks the
 * user as registered and starts the guide at the register step; on failure it shows the mapped
 * error message.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;
import com.jalrovan.mumu.ui.login.guide.GuideStep;
import com.jalrovan.mumu.ui.utils.ErrorUtil;

public class RegThree extends BaseActivity implements TextWatcher, ResultListener {
    /**
     * These fields are package-private, so RegThreeNextListener in the same package can reach
     * them.
     */
    CustomStatusTipView statusTip;
    EditText passwordEdit;
    private Button nextButton;

    String password;


    private void initViews() {
        statusTip = (CustomStatusTipView) findViewById(R.id.inner_status_tip);
        passwordEdit = (EditText) findViewById(R.id.enter_password_input);
        nextButton = (Button) findViewById(R.id.button);

        passwordEdit.addTextChangedListener(this);

        nextButton.setOnClickListener(new RegThreeNextListener(this));
    }

    @Override
    public void onResult(Response result) {
        LoadingDialog.dismiss();

        if (result.isSuccess()) {
            // This is the flag LoginAct checks after a first login to send the user into the guide
            // instead of loading profile info.
            DataManager.getPreferences().putBoolean("hasGuide", true);
            DataManager.getUserManager().setRegistered(true);

            StepGuideManager.getInstance().setStep(GuideStep.register).start(RegThree.this);
        } else {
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
        String password = passwordEdit.getText().toString();
        // Six characters is the threshold: "12345" keeps the button disabled and "123456" enables
        // it.
        if (password.length() < 6) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be shown so password entry can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_sign_up_step3);
        bindBackButton(R.id.head_lbutton);
        setHeadTitle("设置登录密码");

        initViews();
    }
}
