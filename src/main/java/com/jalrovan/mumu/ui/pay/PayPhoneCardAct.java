package com.jalrovan.mumu.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.pay.GoodsItem;

/**
 * Pays one commodity (extra "commodity") with a phone top-up card: its value, serial number,
 * password and operator (1 移动, 2 联通, 3 电信) go to the server with the order.
 */
public class PayPhoneCardAct extends BaseActivity implements View.OnClickListener {

    GoodsItem goodsItem;
    private EditText snInput;
    private EditText passwordInput;
    private RadioGroup typeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_phonecardact);
        showBackButton(R.id.back_view);
        setTitleText("手机充值卡支付");

        goodsItem = (GoodsItem) getIntent().getSerializableExtra("commodity");
        ((TextView) findViewById(R.id.pay_phonecard_title)).setText(goodsItem.getName());
        ((TextView) findViewById(R.id.pay_phonecard_money)).setText("￥" + goodsItem.getMoney());
        snInput = (EditText) findViewById(R.id.pay_phonecard_sn);
        passwordInput = (EditText) findViewById(R.id.pay_phonecard_pw);
        typeGroup = (RadioGroup) findViewById(R.id.pay_phonecard_type);
        findViewById(R.id.pay_phonecard_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int type = typeGroup.getCheckedRadioButtonId() == R.id.pay_phonecard_unicom ? 2
                : typeGroup.getCheckedRadioButtonId() == R.id.pay_phonecard_telecom ? 3 : 1;
        ModuleHub.getDiscoverModule().createCardOrder(this, goodsItem.getId(), (int) goodsItem.getMoney(),
                snInput.getText().toString(), passwordInput.getText().toString(), type, new PhoneCardCallback(this));
    }

    void showPayResult(String message, boolean paid) {
        LoadingDialog.dismiss();
        ToastUtils.showText(paid ? "充值卡已提交，金币将在核实后到账" : "充值卡支付失败，请核对卡号和密码");
    }
}
