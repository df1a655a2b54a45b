package com.jalrovan.mumu.ui.plaza.nearby;

import android.view.View;

/**
 * The title's 筛选 button: opens the gender filter.
 */
class FilterButtonListener implements View.OnClickListener {
    private final NearbyActivity activity;

    FilterButtonListener(NearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFilterDialog();
    }
}
