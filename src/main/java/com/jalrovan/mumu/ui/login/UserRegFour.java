/*
 * Drives the last registration step: it shows the stored phone number, starts an SMS countdown
 * thread and takes the code the user types. The title bar's left button submits and is toggled
 * through setNextEnabled, while the right button returns to the previous step. A successful appReg
 * answer is tracked and followed by a profile request; the getMyInfo answer closes the loading
 * dialog after one second and runs UserRegFourFinishCallback. Any failure shows the error and
 * re-enables the submit button.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.jalrovan.mumu.ui.utils.InputValidator;

/**
 * 注册第4步：填写短信验证码并完成注册
 */
public class UserRegFour extends BaseActivity implements ResultListener {

    Button nextButton;
    private UserRegFourCountdownThread smsThread;
    private TextView phoneText, rightButton2;
    EditText codeEdit;
    CustomStatusTipView statusTipView;
    String code;
    public Handler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be shown when the window opens; this is set before the
        // layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.user_reg_four);

        ModuleHub.getMessageModule().sendMessage(5032, null);
        // This must run before anything calls setNextEnabled, because it assigns rightButton2.
        initTitleBar();
        initViews();
    }

    /**
     * 设置完成按钮的状态
     *
     * @param isEnabled 是否可用
     */
    final void setNextEnabled(boolean isEnabled) {
        rightButton2.setEnabled(isEnabled);
        // The colour follows the state: text_bgd when enabled, common_device when disabled.
        rightButton2.setTextColor(isEnabled ? getResources().getColor(R.color.text_bgd) : getResources().getColor(R.color.common_device));
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        setTitleText("\u767b\u5f55\u4fe1\u606f4/4");
        setRightButton("\u4e0a\u4e00\u6b65", getResources().getColor(R.color.text_bgd), new RegFourResendListener(this));
        setLeftButton("\u5b8c\u6210", new RegFourSubmitListener(this));
        // rightButton2 holds the left title button, the one created with RegFourSubmitListener.
        rightButton2 = getLeftButton();
        setTransitionAnims(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    /**
     * 初始化控件
     */
    private void initViews() {

        statusTipView = (CustomStatusTipView) findViewById(R.id.status_tip_view);
        nextButton = (Button) findViewById(R.id.btn_send_code);
        phoneText = (TextView) findViewById(R.id.phone_num);
        codeEdit = (EditText) findViewById(R.id.send_check_num);

        phoneText.setText("(+86) " + ModuleHub.getAccountModule().getRegPhone());

        // The button starts disabled, and nothing in this class enables it.
        nextButton.setEnabled(false);

        // The handler is assigned before startSmsThread, so it already exists when the thread,
        // which is given this activity, runs.
        handler = new CountdownHandler(this);
        startSmsThread();

        nextButton.setOnClickListener(new UserRegFourClickListener(this));
    }

    /**
     * 启动验证码线程
     */
    final void startSmsThread() {
        // A new thread starts only when none exists or the last one has ended, so two countdowns
        // never run together.
        if (smsThread == null || smsThread.getState() == Thread.State.TERMINATED) {
            smsThread = new UserRegFourCountdownThread(this);
            smsThread.start();
        }
    }

    /**
     * "上一步": back to step 3, where the phone can be corrected and a code sent again.
     */
    final void resendCode() {
        closeActivity();
    }

    @Override
    public void onResult(Response resp) {
        if (resp.isSuccess()) {
            if (resp.getRequestType() == ServerApi.appReg) {
                EventTracker.reportPage(EventType.Reg_success);
                ModuleHub.getMessageModule().sendMessage(5042, null);
                LoadingDialog.show(this, "\u6b63\u5728\u52a0\u8f7d\u4e2a\u4eba\u4fe1\u606f");
                ModuleHub.getCenterModule().requestMyInfo(this);
            } else if (resp.getRequestType() == ServerApi.getMyInfo) {
                LoadingDialog.dismissDelayed(1000, new UserRegFourFinishCallback(this));
            }
        } else {
            // Only a failed appReg sends the extra message; a failed profile load skips it.
            if (resp.getRequestType() == ServerApi.appReg) {
                // 注册失败打点
                ModuleHub.getMessageModule().sendMessage(5052, null);
            }
            LoadingDialog.dismiss();
            statusTipView.setErrorText(InputValidator.textOrNetworkError(resp.getMessage()));
            statusTipView.show();
            // The submit button is re-enabled on any failure so the user can try again.
            setNextEnabled(true);
        }
    }
}
