package com.jalrovan.mumu.ui.plaza.shopping;

import android.content.Intent;
import android.view.View;

/**
 * 我的商品: opens the list of what I bought.
 */
class ShopMenuClickListener implements View.OnClickListener {
    private final ShoppingWebActivity activity;

    ShopMenuClickListener(ShoppingWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyProductActivity.class));
    }
}
