/*
 * SMS code screen for both verifying a phone number and giving verification up, chosen by the
 * authPhone extra. The user submits a typed code, and onResult handles both the resend request and
 * the certify call. On success it updates the stored user info, broadcasts a my-info change and
 * shows a dialog whose button leads on. The resend label starts disabled while a CountdownThread
 * runs, and CountdownHandler enables it again.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.personalcenter.myInfo.AuthenticateDialog;
import com.jalrovan.mumu.ui.utils.InputValidator;

import org.json.JSONObject;

/**
 * 手机号认证短信验证码输入界面
 */
public class PhoneAuthCodeActivity extends BaseActivity implements View.OnClickListener, ResultListener {
    private EditText codeInput;
    private TextView phoneText;
    TextView resendText;
    private Button submitButton;
    private String phone;
    private String code;
    /**
     * True when verifying a new number and false, the default, when giving verification up. It
     * selects the title, the button text, the number shown, the certify type sent (1 or 2) and the
     * values stored on success.
     */
    private boolean authPhone;
    private CountdownThread countdownThread;
    private CustomStatusTipView statusTip;
    /**
     * Created in initViews on the main thread, so its messages are handled on that thread.
     */
    public Handler handler = null;

    private void readExtras() {
        authPhone = getIntent().getBooleanExtra("authPhone", false);
    }

    private void initViews() {
        statusTip = (CustomStatusTipView) findViewById(R.id.status_tip_view);
        phoneText = (TextView) findViewById(R.id.phone_num);
        resendText = (TextView) findViewById(R.id.resend_button);
        codeInput = (EditText) findViewById(R.id.code_input);
        submitButton = (Button) findViewById(R.id.submit_button);
        resendText.setOnClickListener(this);
        submitButton.setText(!authPhone ? "确定" : "认证");
        phone = getIntent().getStringExtra("phone");
        // When verifying, this shows the number passed in; when giving up, it shows the number
        // already stored in my info.
        phoneText.setText("+86 "
                + (authPhone ? phone : ModuleHub.getCenterModule().getMyInfo().getPhoneNum()));
        submitButton.setOnClickListener(this);
        // Resend stays disabled until CountdownHandler gets a message with what at or below zero,
        // or until a send request fails.
        setResendEnabled(false);
        handler = new CountdownHandler(this);
        startCountdown();
    }

    private void setupTitle() {
        showBackButton(R.id.title_back);
        setTitleText(!authPhone ? "放弃认证" : "输入验证码");
        setTransitionAnims(R.anim.base_anim_without_alpha_2_left_in, R.anim.base_anim_without_alpha_2_right_out);
    }

    /**
     * The enabled state uses the header color and the disabled state uses the description color,
     * so the label looks inactive during the countdown.
     */
    final void setResendEnabled(boolean enabled) {
        resendText.setEnabled(enabled);
        resendText.setTextColor(enabled ? getResources().getColor(
                R.color.headerbg_color)
                : getResources().getColor(R.color.des_text_color));
    }

    private void showDialog(String tip, String rightBtnName, View.OnClickListener l) {
        DialogHelper.create(this, 0.3).setMessage(tip).setFirstButton(rightBtnName, l);
    }

    /**
     * Starts a new thread only when none exists or the last one has terminated, so a successful
     * resend while a thread is still running does not start a second one.
     */
    private void startCountdown() {
        if (countdownThread == null
                || countdownThread.getState() == Thread.State.TERMINATED) {
            countdownThread = new CountdownThread(this);
            countdownThread.start();
        }
    }

    @Override
    public void onResult(Response response) {
        // Dismisses the loading dialog for either request before branching on which API answered.
        LoadingDialog.dismiss();
        if (response.getApi() == ServerApi.sendPhoneAuthCode) {
            if (response.isSuccess())
                startCountdown();
            else {
                // A failed send enables resend again at once, since no countdown is started for
                // it.
                setResendEnabled(true);
                statusTip.setTipText(InputValidator.textOrNetworkError(response.getMessage()));
                statusTip.showTip();
            }
        } else if (response.getApi() == ServerApi.SecCertifyPhone) {
            if (response.isSuccess()) {
                JSONObject obj = response.getJson();
                // Giving up stores 0 and clears the stored number; verifying stores 1 and the
                // verified number.
                ModuleHub.getCenterModule().getMyInfo().setCertify_phone(!authPhone ? 0 : 1);
                ModuleHub.getCenterModule().getMyInfo().setPhoneNum(
                        authPhone ? phone : "");
                // 发出消息通知可以更新我的资料界面
                EventBus.getInstance().dispatch(EventType.MT_Update_MyInfo, (ValueHolder) null);
                if (authPhone) {
                    // certify_level comes from the reply JSON and is 0 when absent. The dialog's
                    // button goes back to the status screen.
                    AuthenticateDialog.showContactAuth(this, obj.optInt("certify_level"),
                            new BackToCertifyListener(this));
                } else
                    showDialog("已收回所有特权", "知道了", new FinishClickListener(this));
            } else {
                showDialog(InputValidator.textOrNetworkError(response.getMessage()), "确认", new PhoneAuthCodeClickListener(this));
                // Enables submit again, since it was disabled when the request was sent, so the
                // user can retry with another code.
                submitButton.setEnabled(true);
            }
        }
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_phone_auth_code);
        readExtras();
        setupTitle();
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resend_button://重新发送验证码
                LoadingDialog.show(this, "正在发送...");
                setResendEnabled(false);
                // The reply comes back through onResult as ServerApi.sendPhoneAuthCode.
                ModuleHub.getAccountModule().sendPhoneAuthCode(phone, this);
                break;
            case R.id.submit_button://提交验证码
                code = codeInput.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    statusTip.setTipText("请填写验证码！");
                    statusTip.showTip();
                } else {
                    // Certify type 1 means verify and 2 means give up. Submit stays disabled until
                    // a failed reply enables it again.
                    ModuleHub.getAccountModule().certifyPhone(phone, code, authPhone ? 1 : 2, this);
                    LoadingDialog.show(this, authPhone ? "正在认证手机" : "请稍等");
                    submitButton.setEnabled(false);
                }
                break;

            default:
                break;
        }
    }
}
