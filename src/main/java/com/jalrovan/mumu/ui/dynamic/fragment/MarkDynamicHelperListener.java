package com.jalrovan.mumu.ui.dynamic.fragment;

import com.jalrovan.mumu.module.dynamic.DynamicItem;
import com.jalrovan.mumu.ui.dynamic.DynamicListHelper;

/**
 * A dynamic of the feed deleted: the list shows what is left.
 */
class MarkDynamicHelperListener implements DynamicListHelper.Listener {
    private final MarkDynamicFragment owner;

    MarkDynamicHelperListener(MarkDynamicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDynamicRemoved(DynamicItem item) {
        owner.adapter.notifyDataSetChanged();
    }
}
