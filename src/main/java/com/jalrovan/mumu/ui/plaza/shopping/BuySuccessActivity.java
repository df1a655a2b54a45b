/*
 * Screen shown after a purchase: the product button calls back(), and the home button passes this
 * activity to DialogHelper.openHome.
 */
package com.jalrovan.mumu.ui.plaza.shopping;

import android.os.Bundle;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.ui.utils.DialogHelper;

public class BuySuccessActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_success);
        initViews();
    }

    private void initViews() {
        setTitleText(R.id.title_id_title, "完成");

        findViewById(R.id.buy_success_product).setOnClickListener(this);
        findViewById(R.id.buy_success_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from ids other than the two buttons fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.buy_success_product:
                back();
                break;
            case R.id.buy_success_home:
                DialogHelper.openHome(this);
                break;
        }
    }
}
