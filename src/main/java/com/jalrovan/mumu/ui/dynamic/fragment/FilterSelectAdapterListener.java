package com.jalrovan.mumu.ui.dynamic.fragment;

import android.view.View;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.message.FilterOption;
import com.jalrovan.mumu.module.message.FilterSelectListener;

/**
 * A gender picked for the local feed: it is kept ("dynamic_filter") and the feed loads again.
 */
class FilterSelectAdapterListener implements FilterSelectListener {
    private final DynamicFragment owner;

    FilterSelectAdapterListener(DynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFilterSelect(View view, int id, FilterOption option) {
        DataManager.getConfig().putLong("dynamic_filter", id);
        owner.localFragment.setFilter(id);
        owner.localFragment.fetchLatest();
    }
}
