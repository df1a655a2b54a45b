package com.jalrovan.mumu.module.baseui;

import android.view.View;

/**
 * Binds a dialog panel's views once its layout is inflated; panels name the hook initView or
 * onInitView.
 */
public interface DialogPanelCallback extends ViewClickCallback {
    default void onContentViewCreated(View view) {
        initView(view);
    }

    default void initView(View contentView) {
        onInitView(contentView);
    }

    default void onInitView(View view) {
    }
}
