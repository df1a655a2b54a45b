/*
 * Item page activity. It sets its own layout but shows the same title text as the shop screen,
 * along with the title bar back button.
 */
package com.jalrovan.mumu.ui.personalcenter.goodsshop;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 道具页界面
 */
public class GoodsViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.goods_view);
        showBackButton(R.id.btn_basetitlebar_back);
        setTitleText("道具商城");
    }

}
