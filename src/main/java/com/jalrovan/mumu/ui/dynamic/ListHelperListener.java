package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.module.dynamic.DynamicItem;

/**
 * One of my dynamics deleted from the list: the MT_Dynamic_Delete event takes it out.
 */
class ListHelperListener implements DynamicListHelper.Listener {
    private final PersonalDynamicActivity activity;

    ListHelperListener(PersonalDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDynamicRemoved(DynamicItem item) {
        activity.adapter.notifyDataSetChanged();
    }
}
