package com.jalrovan.mumu.ui.plaza.shopping;

import android.view.View;

/**
 * 商城: back to the mall page this list was opened from.
 */
class MallClickListener implements View.OnClickListener {
    private final MyProductActivity activity;

    MallClickListener(MyProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.back();
    }
}
