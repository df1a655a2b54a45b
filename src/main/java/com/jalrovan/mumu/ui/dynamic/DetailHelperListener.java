package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.module.dynamic.DynamicItem;

/**
 * The dynamic deleted from its own detail: the MT_Dynamic_Delete event closes the page; the
 * panel shows what it holds meanwhile.
 */
class DetailHelperListener implements DynamicListHelper.Listener {
    private final DynamicDetailActivity activity;

    DetailHelperListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDynamicRemoved(DynamicItem item) {
        activity.refreshPanels();
    }
}
