/*
 * Shows the user's bound phone number with its middle hidden, plus a change button.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 手机绑定 主界面
 */
public class PhoneBindMainAct extends BaseActivity {
    Button changeButton;
    String phoneNum;
    String maskedPhone;
    private TextView phoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_main_bind);

        initViews();
    }

    private void initViews() {
        initTitle(R.id.pub_title_left_back_btn, "手机绑定");

        changeButton = (Button) findViewById(R.id.phone_bind_commit);

        phoneNum = DataManager.getUserManager().getMyInfo().getPhoneNum();

        changeButton.setOnClickListener(new ChangeButtonListener(this));

        phoneView = (TextView) findViewById(R.id.bind_phone_main_phone);
        // Keeps the first two and the last two of eleven characters around seven asterisks, so
        // 12345678901 shows as 12*******01; phoneNum needs at least 11 characters, or substring
        // throws.
        maskedPhone = phoneNum.substring(0, 2) + "*******" + phoneNum.substring(9, 11);
        phoneView.setText(maskedPhone);
    }
}
