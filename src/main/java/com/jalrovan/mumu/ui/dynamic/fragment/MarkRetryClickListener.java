package com.jalrovan.mumu.ui.dynamic.fragment;

import com.jalrovan.mumu.module.baseui.ClickAction;

/**
 * 点击刷新 on the error screen: the feed loads again.
 */
class MarkRetryClickListener implements ClickAction {
    private final MarkDynamicFragment owner;

    MarkRetryClickListener(MarkDynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.statusListView.showLoading();
        owner.fetchLatest();
    }
}
