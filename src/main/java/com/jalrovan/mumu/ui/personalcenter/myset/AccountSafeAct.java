/*
 * Account and security screen. refreshBindState reads the user's phone number, stores whether a
 * phone is bound in phoneBound and updates the status label. onClick relies on that flag: password
 * change and phone management each need a bound phone, and otherwise a prompt to bind is shown.
 * The state is refreshed at creation and on every restart, so coming back from another screen
 * picks up a newly bound number.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.DialogBuilder;
import com.jalrovan.mumu.ui.personalcenter.myAccountInfo.UsersUpdatePwd;
import com.jalrovan.mumu.ui.utils.DialogHelper;

/**
 * 账号与安全
 */
public class AccountSafeAct extends BaseActivity implements View.OnClickListener {

    private TextView bindStatusView;
    /**
     * Cached from the last refreshBindState call; onClick reads this flag rather than the user
     * record.
     */
    private boolean phoneBound;
    private String boundPhone;

    private void initView() {
        setTitleText(R.id.tv_top_title, "账号与安全");
        bindStatusView = (TextView) findViewById(R.id.account_safe_phone_status);
        findViewById(R.id.account_safe_alter_pwd).setOnClickListener(this);
        findViewById(R.id.account_safe_phone).setOnClickListener(this);
    }

    private void refreshBindState() {
        boundPhone = DataManager.getUserInfo().getUser().getPhoneNum();
        // A null or empty number counts as not bound.
        if (TextUtils.isEmpty(boundPhone)) {
            phoneBound = false;
            bindStatusView.setText("尚未绑定");
            bindStatusView.setTextColor(getResources().getColor(R.color.grey_cccccc));
        } else {
            phoneBound = true;
            bindStatusView.setText("已绑定");
            bindStatusView.setTextColor(getResources().getColor(R.color.grey_666666));
        }
    }

    private void showBindDialog() {
        DialogBuilder.create(this).setMessage("请先绑定手机")
                .setNegativeButton("取消", new CancelClickListener(this))
                .setPositiveButton("去绑定", new BindPhoneListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        initView();
        refreshBindState();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        refreshBindState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_safe_alter_pwd://修改密码
                // Users without a bound phone get the bind prompt instead of the password screen.
                if (phoneBound) {
                    Intent userChange = new Intent();
                    userChange.setClass(this, UsersUpdatePwd.class);
                    startActivity(userChange);
                } else {
                    showBindDialog();
                }
                break;
            case R.id.account_safe_phone://设置手机(管理)
                if (phoneBound) {
                    DialogHelper.showPhoneManage(this);
                } else {
                    // Passes false here, whereas the phone-update screen passes true after a
                    // successful code check.
                    DialogHelper.showBindTip(this, false);
                }
                break;
        }
    }

}
