package com.jalrovan.mumu.module.baseui;

import android.view.View;

/**
 * Binds a dialog panel's views once its layout is inflated.
 */
public interface OnPanelCreatedListener extends ViewClickCallback {
    void onPanelCreated(View view);

    default void onContentViewCreated(View view) {
        onPanelCreated(view);
    }
}
