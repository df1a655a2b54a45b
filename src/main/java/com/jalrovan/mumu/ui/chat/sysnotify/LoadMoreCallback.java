/*
 * Deferred load-more step for the notification list. SystemNotifyAct.onLoadMore schedules it, and
 * execute works directly on the activity's package-private fields: it advances the page counter,
 * fetches that page's notifies, appends them to the paged list and rebinds the adapter.
 */
package com.jalrovan.mumu.ui.chat.sysnotify;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;

class LoadMoreCallback implements TaskCallback {
    final SystemNotifyAct activity;

    LoadMoreCallback(SystemNotifyAct activity) {
            this.activity = activity;
        }

    @Override
        public void execute() {

        activity.currentPage += 1;

        // The argument is the new page number times 10, so the first load-more requests
        // getNotifies(10) and the second getNotifies(20).
        activity.notifies = ModuleHub.getUnreadModule().getNotifies(activity.currentPage * 10);

        // The same PageInfo instance created by loadFirstPage is updated and passed to addPage
        // again.
        activity.pageInfo.setCurrentPage(activity.currentPage);
        activity.pageInfo.setItems(activity.notifies);

        activity.listBuilder.addPage(activity.pageInfo);

        activity.adapter.setList(activity.listBuilder.getAll());

        // Stays enabled while pages remain: with pageCount 2, the load reaching page 2 turns it
        // off.
        activity.listView.setPullLoadEnable(activity.currentPage < activity.pageCount);
        activity.listView.stopLoadMore();

    }
}
