package com.jalrovan.mumu.ui.dynamic.fragment;

import com.jalrovan.mumu.module.baseui.ClickAction;

/**
 * 点击刷新 on the error screen: the feed loads again.
 */
class LocalRetryClickListener implements ClickAction {
    private final LocalDynamicFragment owner;

    LocalRetryClickListener(LocalDynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.statusListView.showLoading();
        owner.fetchLatest();
    }
}
