/*
 * Shows the user's account screen: a header with the safety level and account name, and below it
 * an AccountSafetyView whose SafetyInfoListener writes into that header.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.BaseView;

public class UsersInfoManager extends BaseActivity {

    TextView accountText;
    TextView safetyLevelText;
    private LinearLayout infoContainer;
    private View rootView;
    private BaseView infoView;

    /**
     * Also called from onRestart on the same rootView. Each call finds the header views again and
     * adds a fresh AccountSafetyView, which reads the current username and phone number.
     */
    private void setupInfo(View rootView) {
        this.showBackButton(R.id.back_layout);
        this.setTitleText("我的慕慕账号");
        this.infoContainer = (LinearLayout) rootView.findViewById(R.id.emtyll);
        this.safetyLevelText = (TextView) rootView.findViewById(R.id.safety_level);
        this.accountText = (TextView) rootView.findViewById(R.id.account_name);
        this.infoView = new AccountSafetyView(this, new SafetyInfoListener(this));
        this.infoContainer.addView(this.infoView.getContentView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootView = LayoutInflater.from(this).inflate(R.layout.act_user_info_manager, null);
        this.setContentView(this.rootView);
        this.setupInfo(this.rootView);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds only if setupInfo has run before. Clearing the container first keeps the old
        // list from sitting beside the new one, so changes made on the bind screens show on
        // return.
        if (this.infoContainer != null) {
            this.infoContainer.removeAllViews();
            this.setupInfo(this.rootView);
        }
    }
}
