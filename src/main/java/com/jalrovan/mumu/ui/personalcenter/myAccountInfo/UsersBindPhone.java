/*
 * Runs the bind-phone screen in one of two modes, chosen by whether the user already has a phone
 * number: bind a new number with a code, or unbind the current one. Every request goes to the
 * account module with this activity as listener. The step field records which request is in flight
 * so onResult can pick its branch. A CountdownThread drives the resend label through
 * PhoneCountdownHandler after a code is sent. A successful bind or unbind updates the cached phone
 * number and returns to the user info screen after a delay.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.InputValidator;

public class UsersBindPhone extends BaseActivity implements View.OnClickListener, ResultListener {

    private Button unbindButton;
    private EditText phoneInput;
    private EditText unbindCodeInput;
    private EditText bindCodeInput;
    private CustomStatusTipView statusTip;
    private LinearLayout phoneContainer;
    private LayoutInflater inflater;

    // Phone already bound states
    String phoneNum;
    private TextView maskedPhone;
    private Button changeButton;
    private LinearLayout unbindContainer;
    private Button unbindSubmitButton;

    private Button bindButton;
    Button sendCodeButton;
    private LinearLayout bindContainer;
    private CountdownThread countdownThread;

    private View rootView;
    /**
     * Set once in inflateRootView. initViews reads it to decide which ids to look up, so only the
     * views of the chosen mode are non-null.
     */
    private int mode;
    private String newPhone;
    private final int typeNoPhone = 1;
    private final int typeHasPhone = 2;
    /**
     * Holds one of the action constants below and is read by onResult. Each click sets it before
     * sending, and UnbindConfirmListener sets it to 3, so a response is matched against the latest
     * request.
     */
    int step;
    /**
     * Steps by request, as the code uses them: 1 sends a code to a new number, 2 submits the bind
     * code, 3 sends an unbind code to the bound number, and 4 submits the unbind code.
     */
    private final int actionBind = 1;
    private final int actionUnbind = 2;
    private final int actionChange = 3;
    private final int actionVerify = 4;

    /**
     * Inflates the frame by hand so the mode-specific part can be added into main_linearlayout
     * before setContentView. An empty or null phone number selects the not-bound layout. The
     * countdown handler is created here during onCreate, on the main thread, so its messages are
     * handled there.
     */
    private void inflateRootView() {
        this.inflater = LayoutInflater.from(this);
        this.phoneNum = ModuleHub.getCenterModule().getUserInfo().getPhoneNum();
        this.rootView = this.inflater.inflate(R.layout.act_user_bind_phone, null);
        this.phoneContainer = (LinearLayout) this.rootView.findViewById(R.id.main_linearlayout);
        if (TextUtils.isEmpty(this.phoneNum)) {
            this.mode = typeNoPhone;
            View modeView = this.inflater.inflate(R.layout.act_user_bind_phone_notbind, null);
            this.phoneContainer.addView(modeView);
        } else {
            this.mode = typeHasPhone;
            View modeView = this.inflater.inflate(R.layout.act_user_bind_phone_alreadybind, null);
            this.phoneContainer.addView(modeView);
        }
        this.countdownHandler = new PhoneCountdownHandler(this);
    }

    /**
     * Must run after setContentView, because this.findViewById searches the activity's content. In
     * bound mode the number is masked to its first three characters and its eighth to eleventh
     * characters, so 12345678901 becomes 123****8901. A number shorter than 11 characters throws
     * in substring.
     */
    private void initViews() {
        this.showBackButton(R.id.back_layout);
        this.setTitleText("设置绑定手机");
        this.setTransitionAnims(R.anim.activity_translate_alpht_show,
                R.anim.activity_translate_alpht_hide);
        this.statusTip = (CustomStatusTipView) this.findViewById(R.id.statustip);
        if (this.mode == typeNoPhone) {
            this.sendCodeButton = (Button) this.findViewById(R.id.bind_send);
            this.bindButton = (Button) this.findViewById(R.id.bind_button);
            this.phoneInput = (EditText) this.findViewById(R.id.bind_phone);
            this.bindCodeInput = (EditText) this.findViewById(R.id.bind_code);
            this.sendCodeButton.setOnClickListener(this);
            this.bindButton.setOnClickListener(this);
        } else if (this.mode == typeHasPhone) {
            this.unbindButton = (Button) this.findViewById(R.id.unbind_phone_button);
            this.changeButton = (Button) this.findViewById(R.id.changephone_button);
            this.unbindSubmitButton = (Button) this.findViewById(R.id.unbind_button_send);
            this.unbindContainer = (LinearLayout) this.findViewById(R.id.unbind_layout);
            this.bindContainer = (LinearLayout) this.findViewById(R.id.bind_phone_sendcode_layout);
            this.unbindCodeInput = (EditText) this.findViewById(R.id.unbind_phone_verificationcode);
            this.unbindButton.setOnClickListener(this);
            this.unbindSubmitButton.setOnClickListener(this);
            this.changeButton.setOnClickListener(this);
            this.maskedPhone = (TextView) this.findViewById(R.id.phone_num);
            String masked = new StringBuilder(String.valueOf(this.phoneNum.substring(0, 3)))
                    .append("****").append(this.phoneNum.substring(7, 11)).toString();
            this.maskedPhone.setText(masked);
        }
    }

    /**
     * Starts a new countdown only when none exists or the previous one has terminated. A Thread
     * cannot be started twice, and two live threads would post interleaved ticks.
     */
    private void startCountdown() {
        if (this.countdownThread != null && this.countdownThread.getState() != Thread.State.TERMINATED)
            return;
        this.countdownThread = new CountdownThread(this);
        this.countdownThread.start();
    }

    /**
     * Dismisses the loading dialog first on every response. On success, step 1 starts the
     * countdown and step 3 swaps the unbind panel for the bind code panel. Step 2 caches newPhone
     * and opens user info after 2 s, and step 4 clears the cached number and opens it after 3 s.
     */
    @Override
    public void onResult(Response response) {
        LoadingDialog.dismiss();
        if (response.isSuccess()) {
            if (this.step == actionBind) {
                this.startCountdown();
            } else if (this.step == actionChange) {
                this.unbindContainer.setVisibility(View.GONE);
                this.bindContainer.setVisibility(View.VISIBLE);
            } else if (this.step == actionUnbind) {
                this.statusTip.setSuccessText("绑定手机号成功！");
                this.statusTip.show();
                ModuleHub.getCenterModule().getUserInfo().setPhoneNum(this.newPhone);
                new Handler().postDelayed(new PhoneBindDelayTask(this), 2000);
            } else if (this.step == actionVerify) {
                this.statusTip.setSuccessText("解绑手机号成功！");
                this.statusTip.show();
                ModuleHub.getCenterModule().getUserInfo().setPhoneNum("");
                new Handler().postDelayed(new PhoneUnbindDelayTask(this), 3000);
            }
        } else {
            if (this.step == actionBind) {
                this.sendCodeButton.setEnabled(true);
                this.statusTip.setErrorText(InputValidator.textOrNetworkError(response.getMessage()));
                this.statusTip.show();
            } else if (this.step == actionUnbind) {
                this.statusTip.setErrorText(response.getMessage());
                this.statusTip.show();
                this.bindButton.setEnabled(true);
                this.sendCodeButton.setEnabled(true);
            } else if (this.step == actionVerify) {
                this.statusTip.setErrorText(InputValidator.textOrNetworkError(response.getMessage()));
                this.statusTip.show();
                this.unbindSubmitButton.setEnabled(true);
            }
        }
    }

    /**
     * Routes the five buttons by id. Each branch that sends a request sets step first, because the
     * result arrives later in onResult and is read against it.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_send:
                this.step = actionBind;
                this.newPhone = this.phoneInput.getText().toString();
                // The code is requested only when validatePhone returns false. The send button
                // then stays disabled until the countdown reaches 0 or the request fails.
                if (!InputValidator.validatePhone(this.statusTip, this.newPhone)) {
                    this.sendCodeButton.setEnabled(false);
                    ModuleHub.getAccountModule().sendVerifyCode(this.newPhone, this);
                }
                break;
            // Hands the number change to the find-password screen with argument 2, and finishes
            // this screen so back navigation skips it.
            case R.id.changephone_button:
                ActivityNavigator.openFindPwd(this, 2);
                finish();
                break;
            case R.id.unbind_button_send:
                this.step = actionVerify;
                String code = this.unbindCodeInput.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    this.statusTip.setErrorText("请填写验证码！");
                    this.statusTip.show();
                    break;
                }
                // Type 2 submits the code for the currently bound number, while the bind branch
                // below uses type 1 with newPhone.
                ModuleHub.getAccountModule().submitVerifyCode(this.phoneNum, code, 2, this);
                LoadingDialog.show(this, "正在解绑手机...");
                this.unbindSubmitButton.setEnabled(false);
                break;
            case R.id.unbind_phone_button:
                // Only builds the confirmation dialog. The code request waits for
                // UnbindConfirmListener, and UnbindCancelListener just closes the dialog.
                DialogHelper.create(this, 0.3)
                        .setTitle("解除绑定")
                        .setMessage("系统将发送解绑验证码至该手机号")
                        .setNegativeButton("取消", new UnbindCancelListener(this))
                        .setPositiveButton("确定", new UnbindConfirmListener(this));
                break;
            case R.id.bind_button:
                this.step = actionUnbind;
                String verificationCode = this.bindCodeInput.getText().toString();
                if (TextUtils.isEmpty(verificationCode)) {
                    this.statusTip.setErrorText("请填写验证码！");
                    this.statusTip.show();
                    break;
                }
                // Submits with newPhone, the number captured at the last code request, rather than
                // the current text of the input.
                ModuleHub.getAccountModule().submitVerifyCode(this.newPhone, verificationCode, 1, this);
                LoadingDialog.show(this, "正在绑定手机...");
                this.bindButton.setEnabled(false);
                this.sendCodeButton.setEnabled(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateRootView();
        this.setContentView(this.rootView);
        this.initViews();
    }

    /**
     * Assigned in inflateRootView and read by CountdownThread from a background thread.
     */
    public Handler countdownHandler;
}
