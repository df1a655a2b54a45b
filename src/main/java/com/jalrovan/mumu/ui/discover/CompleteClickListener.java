package com.jalrovan.mumu.ui.discover;

import android.view.View;

/**
 * 完成: the conditions are saved as they were edited; the screen closes.
 */
class CompleteClickListener implements View.OnClickListener {
    private final DiscoverRecActivity activity;

    CompleteClickListener(DiscoverRecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closePage();
    }
}
