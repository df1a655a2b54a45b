/*
 * Phone number entry step of verification. It shows a number field and a status tip and hands the
 * next button to PhoneAuthInputClickListener.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;

/**
 * 手机号认证界面
 */
public class PhoneAuthInputActivity extends BaseActivity {
    EditText phoneInput;
    String phone;
    CustomStatusTipView statusTip;
    private Button nextButton;

    private void initTitleBar() {
        showBackButton(R.id.title_back);
        setTitleText("输入手机号 ");
        setTransitionAnims(R.anim.base_anim_without_alpha_2_left_in, R.anim.base_anim_without_alpha_2_right_out);
    }

    private void initViews() {
        statusTip = (CustomStatusTipView) findViewById(R.id.status_tip_view);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(new PhoneAuthInputClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_phone_auth_input);
        initViews();
        initTitleBar();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying an Intent under "clear_all" has any effect; other new intents
        // leave the screen as it is.
        Intent nextIntent = (Intent) intent.getParcelableExtra("clear_all");
        if (null != nextIntent) {
            // Launches the carried intent and then finishes this screen, so the target opens
            // without this screen left behind it.
            startActivity(nextIntent);
            finish();
        }
    }
}
