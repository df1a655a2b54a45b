/*
 * Handles the last step of password recovery: the user enters a new password for the phone and
 * code passed in by the previous screen. Submission is handled by NewPwdClickListener, and its
 * answer comes to onResult. On success it shows a tip and runs NewPwdToLoginRunnable after two
 * seconds; on failure it re-enables the button and shows the error. Backing out closes this screen
 * and reopens the find-password screen.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.InputValidator;

public class UserNewPwdAct extends BaseActivity implements ResultListener {

    EditText newPwdEdit;
    EditText confirmPwdEdit;
    Button submitButton;
    CustomStatusTipView statusTipView;

    String pwdValue;
    String pwdConfirm;

    String phone;
    String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_password_act);

        // Extras are read before initViews, so phone and code are already set when the submit
        // listener is created.
        readExtras();
        initViews();
    }

    @Override
    public void onResult(Response resp) {
        // Every answer closes the loading dialog first.
        LoadingDialog.dismiss();
        if (resp.isSuccess()) {
            statusTipView.setSuccessText("\u8bbe\u7f6e\u65b0\u5bc6\u7801\u6210\u529f\uff01");
            statusTipView.show();
            // The 2000 ms delay lets the success tip show before the runnable moves on.
            new Handler().postDelayed(new NewPwdToLoginRunnable(this), 2000);
        } else {
            // The button is re-enabled only on failure, so after a success it stays disabled and
            // the password cannot be submitted twice.
            submitButton.setEnabled(true);
            statusTipView.setErrorText(InputValidator.textOrNetworkError(resp.getMessage()));
            statusTipView.show();
        }
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
        // After the close, the find-password screen is opened with find type -1.
        ActivityNavigator.openFindPwd(this, -1);
    }

    /**
     * 读取上一步传入的手机号和验证码
     */
    private void readExtras() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        showBackButton(R.id.back_icon);
        setTitleText("\u627e\u56de\u5bc6\u7801");
        setTransitionAnims(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);

        statusTipView = (CustomStatusTipView) findViewById(R.id.status_tip_view);
        newPwdEdit = (EditText) findViewById(R.id.new_pwd_edit);
        confirmPwdEdit = (EditText) findViewById(R.id.confirm_pwd_edit);
        submitButton = (Button) findViewById(R.id.btn_submit);
        setTransitionAnims(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);

        submitButton.setOnClickListener(new NewPwdClickListener(this));
    }
}
