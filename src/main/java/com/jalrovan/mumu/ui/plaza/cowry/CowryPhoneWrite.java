/*
 * Lets the user enter and submit the phone number for a recharge prize. The last number submitted
 * successfully is stored under "CowryPhone" and filled in next time. A successful reply saves the
 * phone field, opens the completion page with type 0, which shows the recharge message, and closes
 * this page. A failed reply leaves the page open with no message.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class CowryPhoneWrite extends BaseActivity implements ResultListener{

    EditText phoneInput;
    long recordId;
    CustomStatusTipView statusTip;
    String phone;

    private void initViews() {
        // Record id from the starting intent; -1 when the extra is missing.
        recordId = getIntent().getLongExtra("id", -1);
        statusTip = (CustomStatusTipView) findViewById(R.id.statusView_tips);
        phoneInput = (EditText) findViewById(R.id.editText_phone);
        phone = ModuleHub.getMessageModule().getString("CowryPhone", "");
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        }
    }

    private void initTitle() {
        setTitleText("设置充值号码");
        showBackButton(R.id.linearLayout_back);
        setLeftButton("提交", new CowryPhoneWriteListener(this));
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            // Saves the phone field, so that field must hold the submitted number by the time a
            // successful reply arrives.
            ModuleHub.getMessageModule().putString("CowryPhone", phone);
            ActivityNavigator.openCowryComplete(this,0);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cowry_phone_submit_activity);
        initTitle();
        initViews();
    }
}
