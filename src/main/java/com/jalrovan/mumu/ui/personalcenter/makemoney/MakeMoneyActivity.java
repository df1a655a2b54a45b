/*
 * Shows the make-money screen: a static layout with a back button and a title, and no further
 * logic or state.
 */
package com.jalrovan.mumu.ui.personalcenter.makemoney;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

public class MakeMoneyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.makemoney);
        showBackButton(R.id.back_layout);
        setTitleText("赚钱中心");
    }
}
