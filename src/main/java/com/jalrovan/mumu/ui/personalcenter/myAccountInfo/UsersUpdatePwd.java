/*
 * Changes the password. The submit button goes through UpdatePwdSubmitListener, and the server
 * result arrives in onResult. On success the user is logged out through App.logout and
 * NavigateToLoginTask runs three seconds later. On failure the message or a network error is shown
 * and the submit button is enabled again. The forgot-password link is wired to
 * UpdatePwdCloseListener.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.InputValidator;

public class UsersUpdatePwd extends BaseActivity implements ResultListener {
    /**
     * Package-private, so classes in this package, such as the listeners built with this activity,
     * can reach the inputs and values.
     */
    EditText oldPwdInput;
    EditText newPwdInput;
    EditText confirmPwdInput;
    TextView forgotPwdLink;
    CustomStatusTipView statusTip;
    String oldPwd;
    String newPwd;
    String confirmPwd;
    Button submitButton;

    private void initTitleBar() {
        this.showBackButton(R.id.back_layout);
        this.setTitleText("修改密码");
        this.setTransitionAnims(R.anim.activity_translate_alpht_show,
                R.anim.activity_translate_alpht_hide);
        this.oldPwdInput = (EditText) this.findViewById(R.id.oldPwdInput);
        this.newPwdInput = (EditText) this.findViewById(R.id.newPwdInput);
        this.confirmPwdInput = (EditText) this.findViewById(R.id.confirmPwdInput);
        this.submitButton = (Button) this.findViewById(R.id.updatePwdButton);
        this.forgotPwdLink = (TextView) this.findViewById(R.id.forgot_pwd);
        this.statusTip = (CustomStatusTipView) this.findViewById(R.id.statustip);
        this.submitButton.setOnClickListener(new UpdatePwdSubmitListener(this));
        this.forgotPwdLink.setOnClickListener(new UpdatePwdCloseListener(this));
    }

    @Override
    public void onResult(Response response) {
        // The loading dialog is dismissed for both outcomes.
        LoadingDialog.dismiss();
        if (response.isSuccess()) {
            this.statusTip.setSuccessText("修改密码成功!");
            this.statusTip.show();
            // App.logout runs at once, before the 3000 ms delay, while the success tip is still on
            // screen.
            App.logout();
            new Handler().postDelayed(new NavigateToLoginTask(this), 3000);
        } else {
            this.statusTip.setErrorText(InputValidator.textOrNetworkError(response.getMessage()));
            this.statusTip.show();
            this.submitButton.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_user_update_pwd);
        this.initTitleBar();
    }
}
