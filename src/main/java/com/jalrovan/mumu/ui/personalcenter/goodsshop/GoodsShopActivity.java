/*
 * Shop screen activity. It sets the shop layout, wires the title bar back button and sets the shop
 * title text.
 */
package com.jalrovan.mumu.ui.personalcenter.goodsshop;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 道具商城界面
 */
public class GoodsShopActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.goods_shop);
        showBackButton(R.id.btn_basetitlebar_back);
        setTitleText("道具商城");
    }

}
