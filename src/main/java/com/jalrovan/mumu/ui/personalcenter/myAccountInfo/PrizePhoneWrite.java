/*
 * Form for entering the phone number to be recharged as a prize. The activity watches its own
 * input; once the input holds 11 characters, it enables submit and asks the server for the
 * number's area. onResult handles two reply types: the area lookup fills a label, and a successful
 * recharge-phone reply stores savedPhone, shows the prize dialog and finishes. The number stored
 * last time is loaded into the input at start. Submission goes through SubmitPhoneClick, which is
 * given this activity.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.jalrovan.mumu.ui.utils.DialogHelper;

import org.json.JSONObject;

/**
 * 填写手机 话费充值
 */

public class PrizePhoneWrite extends BaseActivity implements TextWatcher, ResultListener {

    CustomStatusTipView statusTip;
    EditText phoneInput;
    private TextView areaView;
    String savedPhone;
    /**
     * Read from the intent; -1 when the extra is absent.
     */
    long prizeId;

    private Button submitButton;

    private void initView() {
        prizeId = getIntent().getLongExtra("id", -1);
        statusTip = (CustomStatusTipView) findViewById(R.id.custom_status_tip);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        phoneInput.addTextChangedListener(this);
        areaView = (TextView) findViewById(R.id.input_phone_area);
        submitButton = (Button) findViewById(R.id.submit_btn);
        // Stays disabled until afterTextChanged sees exactly 11 characters.
        submitButton.setEnabled(false);

        savedPhone = DataManager.getPreferences().getString("prizePhone", "");
        if (!TextUtils.isEmpty(savedPhone)) {
            // setText runs after the watcher is registered, so a stored 11-character number at
            // once enables submit and sends an area lookup.
            phoneInput.setText(savedPhone);
        }

        submitButton.setOnClickListener(new SubmitPhoneClick(this));
    }

    @Override
    public void onResult(Response result) {
        if (result.isSuccess()) {
            if (result.getType() == ServerApi.setRechargePhone) {
                // Writes savedPhone under the same key initView reads, so the next visit pre-fills
                // the input with it.
                DataManager.getPreferences().putString("prizePhone", savedPhone);
                DialogHelper.showPrizeDialog(this, "领取奖品", result.getResponse().optJSONObject("res").optString("info"));
                this.finish();
            } else if (result.getType() == ServerApi.phoneArea) {
                areaView.setVisibility(View.VISIBLE);
                JSONObject jsonObject = result.getResponse().optJSONObject("res");
                String areaStr;
                String province = jsonObject.optString("province");
                String city = jsonObject.optString("city");
                String supplier = jsonObject.optString("supplier");
                // When province equals city, the city is dropped: province P, city P and supplier
                // S give "PS" rather than "PPS". Otherwise all three are joined, e.g. P, C and S
                // give "PCS". An empty province always takes the three-part join.
                if (!TextUtils.isEmpty(province) && province.equals(city)){//省市一样的直接拼接
                    areaStr = province + supplier;
                }else{
                    areaStr = province + city + supplier;
                }
                areaView.setText(areaStr);
            }
        } else {
            // A failure of either request type shows the server message in the status tip; the
            // area label keeps its previous text.
            statusTip.setWarning(result.getMessage());
            statusTip.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_prize_phone_write);
        setTitleText(R.id.tv_top_title, "设置充值号码");
        initView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked. Every edit that lands on 11 characters sends a new area
        // request, and any other length disables submit while the area label stays as it was.
        if (s.length() == 11) {
            submitButton.setEnabled(true);
            DataManager.getProductManager().requestPhoneArea(phoneInput.getText().toString(), this);
        } else {
            submitButton.setEnabled(false);
        }
    }

}
