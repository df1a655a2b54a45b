/*
 * Third registration step, which collects a phone number and password. The next button validates
 * both and asks the account module to verify the phone, with this activity as the listener.
 * onResult then opens one of two dialogs: a confirmation showing the formatted number, whose
 * confirm button moves on to code verification, or a taken-number prompt that offers login. Other
 * failures show in statusTip.
 */
package com.jalrovan.mumu.ui.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.InputValidator;

/**
 * 注册3/4
 */
public class UserRegThree extends BaseActivity implements ResultListener {
    private CustomStatusTipView statusTip;
    private EditText phoneInput;
    private EditText passwordInput;

    String phone;
    String password;

    /**
     * Builds a DialogHelper dialog whose cancel button only dismisses it; largeText sets the
     * message text size to 18, which the phone-number confirmation uses.
     */
    private void showDialog(boolean largeText, String title, String msg, String positive, View.OnClickListener listener) {
        DialogHelper dialog = DialogHelper.create(this, 0.3)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positive, listener)
                .setNegativeButton("取消", new UserRegThreeCancelListener(this));
        if (largeText)
            dialog.getMessageView().setTextSize(18);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_user_reg_three);
        ModuleHub.getMessageModule().sendRequest(5022, null);
        initTitleBar();
        initViews();
    }

    private void initViews() {
        statusTip = (CustomStatusTipView) findViewById(R.id.ctv_status_reg);
        phoneInput = (EditText) findViewById(R.id.user_reg_phone_input);
        passwordInput = (EditText) findViewById(R.id.user_reg_password_input);
        Drawable drawable = getResources().getDrawable(R.drawable.reg_phone_icon);
        // Sets a left inset of 5 and a 32dp box converted to pixels so both icons match;
        // setCompoundDrawables draws with the bounds already set on the drawable.
        drawable.setBounds(5, 0, ViewUtils.dpToPx(32.0F), ViewUtils.dpToPx(32.0F));
        phoneInput.setCompoundDrawables(drawable, null, null, null);

        drawable = getResources().getDrawable(R.drawable.reg_password_icon);
        drawable.setBounds(5, 0, ViewUtils.dpToPx(32.0F), ViewUtils.dpToPx(32.0F));
        passwordInput.setCompoundDrawables(drawable, null, null, null);
    }

    private void initTitleBar() {
        setTitleText("登录信息3/4");
        setRightButton("上一步", getResources().getColor(R.color.purple), new UserRegThreeBackListener(this));
        setLeftButton("下一步", new UserRegThreeNextListener(this));
        setTransitionAnims(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Validates the phone and password and returns true to stop. When
     * validatePhone returns true, the empty branch skips the password check.
     */
    public boolean validateInput() {
        phone = phoneInput.getText().toString();
        password = passwordInput.getText().toString();

        boolean stop = true;
        if (InputValidator.validatePhone(statusTip, phone)) ;
        else if (TextUtils.isEmpty(password)) {
            statusTip.setError("密码不能为空");
            statusTip.show();
        } else stop = false;

        return stop;
    }

    @Override
    public void onResult(Response response) {
        // Closes the loading dialog shown by UserRegThreeNextListener first, whatever the outcome.
        LoadingDialog.dismiss();
        if (response.isSuccess()) {
            showDialog(true, "我们会将验证码发送至该手机号，请确认", formatPhone(), "确定", new UserRegThreeConfirmListener(this));
        } else if ("9001".equals(response.getErrorCode())) {
            showDialog(false, "提示", "手机号不可用或已被注册", "登录", new UserRegThreeLoginListener(this));
        } else {
            statusTip.setError(InputValidator.textOrNetworkError(response.getErrorMessage()));
            statusTip.show();
        }
    }

    /**
     * Returns the phone with dashes after its third and seventh digits, so "12345678901" becomes
     * "123-4567-8901". The second insert uses index 8 because the first dash has already shifted
     * the digits by one. Returns null for an empty phone.
     */
    private String formatPhone() {
        String msg = null;
        if (!TextUtils.isEmpty(phone)) {
            StringBuilder mPhone = new StringBuilder(phone);
            mPhone.insert(3, "-");
            mPhone.insert(8, "-");
            msg = mPhone.toString();
        }
        return msg;
    }
}
