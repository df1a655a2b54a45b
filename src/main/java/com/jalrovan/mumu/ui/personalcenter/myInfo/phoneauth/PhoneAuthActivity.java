/*
 * Phone verification status screen. It reads certify_phone from the stored user info and shows
 * either the unverified state, with a button to start verification, or the verified state, with a
 * title-bar action to give verification up.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.phoneauth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 手机号认证
 */
public class PhoneAuthActivity extends BaseActivity {
    private TextView statusText;
    private TextView certifyButton;
    private TextView descText;
    private int certifyPhone;
    /**
     * Created once with the activity and reused each time the verified state is shown.
     */
    private View.OnClickListener abandonListener = new AbandonClickListener(this);

    private void initTitleBar() {
        showBackButton(R.id.title_back);
        setTitleText("手机认证");
        setTransitionAnims(R.anim.base_anim_without_alpha_2_left_in, R.anim.base_anim_without_alpha_2_right_out);
    }

    private void loadCertifyState() {
        certifyPhone = ModuleHub.getCenterModule().getMyInfo().getCertify_phone();
        statusText = (TextView) findViewById(R.id.status_text);
        certifyButton = (TextView) findViewById(R.id.authenticate_button);
        descText = (TextView) findViewById(R.id.des_text);
        // Only 0 and 1 are handled; any other value leaves the views as laid out.
        if (certifyPhone == 0) {//未认证
            statusText.setEnabled(false);
            statusText.setText("未认证");
            descText.setText("认证手机大大提升交友诚信");
            certifyButton.setVisibility(View.VISIBLE);
            certifyButton.setOnClickListener(new OpenInputClickListener(this));
            // Clears the title-bar action the verified branch sets, since this method also runs
            // again on restart.
            setLeftButton("", null);
        } else if (certifyPhone == 1) {//已认证
            setLeftButton("放弃认证", abandonListener);
            statusText.setText("已认证");
            descText.setText("您正享受以下认证特权服务");
            statusText.setEnabled(true);
            certifyButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
        initTitleBar();
        loadCertifyState();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initTitleBar();
        loadCertifyState();
    }
}
