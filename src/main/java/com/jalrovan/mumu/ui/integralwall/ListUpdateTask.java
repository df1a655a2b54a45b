/*
 * Deferred update for the first page of the credit wall. When run, it adds the parsed items to the
 * activity's shared list, hands that list to the adapter and switches the status view to the list.
 */
package com.jalrovan.mumu.ui.integralwall;

import com.jalrovan.mumu.module.promotion.AppItemList;
import com.jalrovan.mumu.share.TaskCallback;

class ListUpdateTask implements TaskCallback {

    private final AppItemList response;
    final IntegralWallAct activity;

    ListUpdateTask(IntegralWallAct activity, AppItemList appItemList) {
        this.activity=activity;
        response=appItemList;
    }

    @Override
    public void execute() {
        activity.items.addAll(response.getItems());
        activity.adapter.setList(activity.items);
        activity.statusListView.showList();
    }
}
