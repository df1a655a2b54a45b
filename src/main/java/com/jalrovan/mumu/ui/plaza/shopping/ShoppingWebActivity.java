/*
 * Web page screen with the shared web behaviour, plus a right-hand "我的商品" button handled by
 * ShopMenuClickListener.
 */
package com.jalrovan.mumu.ui.plaza.shopping;

import android.os.Bundle;

import com.jalrovan.mumu.module.baseui.CommonWebActivity;

public class ShoppingWebActivity extends CommonWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRightButton("我的商品", new ShopMenuClickListener(this));
    }


}
