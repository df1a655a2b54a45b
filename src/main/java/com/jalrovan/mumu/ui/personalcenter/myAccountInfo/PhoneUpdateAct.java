/*
 * Screen for changing the bound phone number. On creation it reads the user's current phone and
 * saves it to the local store, then shows the text passed in the intent extra shieldPhone. It also
 * disables the send-code control and starts a CountdownThread, with a CountdownHandler kept in the
 * public handler field. The click and text-watcher helpers are given this activity, so they can
 * reach its package-visible fields and methods. Server replies arrive in onResult, which tells the
 * code-send request from the code-check request by response type.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.DialogHelper;

/**
 * 更改绑定号码
 */

public class PhoneUpdateAct extends BaseActivity implements ResultListener {

    private CustomStatusTipView statusTip;
    private TextView shieldPhoneView;

    TextView sendCodeView;
    Button submitButton;
    EditText codeInput;

    String phoneNum;
    String regCode;
    public Handler handler = null;

    private CountdownThread countdownTask;

    private void initView() {
        // Saving here writes whatever the user record holds at the moment the screen opens.
        phoneNum = DataManager.getUserInfo().getUser().getPhoneNum();
        DataManager.getLocalStore().savePhone(phoneNum);

        statusTip = (CustomStatusTipView) findViewById(R.id.custom_status_tip);
        shieldPhoneView = (TextView) findViewById(R.id.shield_phone);
        sendCodeView = (TextView) findViewById(R.id.send_code);
        codeInput = (EditText) findViewById(R.id.reg_code_input);
        submitButton = (Button) findViewById(R.id.submit);

        shieldPhoneView.setText(getIntent().getStringExtra("shieldPhone"));
        // Disabled at start, to match the countdown started just below; onResult turns it back on
        // through setSendCodeEnabled after a failed send-code reply.
        setSendCodeEnabled(false);

        // The handler is created before startCountdown, so it is non-null by the time the thread
        // is started.
        handler = new CountdownHandler(this);
        startCountdown();

        sendCodeView.setOnClickListener(new SendCodeClick(this));
        submitButton.setOnClickListener(new SubmitClick(this));

        codeInput.addTextChangedListener(new CodeTextWatcher(this));
    }

    /**
     * The enabled state and the text color always change together: red when tappable, grey
     * otherwise.
     */
    void setSendCodeEnabled(boolean isEnabled) {
        sendCodeView.setEnabled(isEnabled);
        sendCodeView.setTextColor(isEnabled ? getResources().getColor(R.color.red_ff2a22)
                : getResources().getColor(R.color.grey_aaaaaa));
    }

    /**
     * A Thread can't be started twice, so a finished one is replaced by a new instance rather than
     * restarted. A call made while one is still alive does nothing.
     */
    private void startCountdown() {
        if (countdownTask == null || countdownTask.getState() == Thread.State.TERMINATED) {
            countdownTask = new CountdownThread(this);
            countdownTask.start();
        }
    }

    @Override
    public void onResult(Response result) {
        // The loading dialog is dismissed for every reply, success or failure, before branching on
        // the type.
        LoadingDialog.dismiss();
        if (result.isSuccess()) {
            if (result.getType() == ServerApi.sendPhoneRegCode) {
                // A successful send-code reply starts a countdown; if the one started when the
                // screen opened is still running, startCountdown leaves it alone.
                startCountdown();
            } else if (result.getType() == ServerApi.checkRegCode) {
                DialogHelper.showBindTip(this, true);
            }
        } else {
            // Only a failed send-code request re-enables the control so the user can retry; a
            // failed code check leaves it as it is. Both failures show the server message in the
            // status tip.
            if (result.getType() == ServerApi.sendPhoneRegCode){
                setSendCodeEnabled(true);
            }

            statusTip.setWarning(result.getMessage());
            statusTip.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be visible when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_phone_update);
        setTitleText(R.id.tv_top_title, "修改绑定号码");
        // initView must run after setContentView because it looks up every view by id.
        initView();
    }
}
