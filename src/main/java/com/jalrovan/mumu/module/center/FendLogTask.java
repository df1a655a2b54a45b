/*
 * Stores a page, a page size and a result listener, and when run as a TaskCallback posts them to
 * the getFendLog endpoint through the owning manager's fetchPostWithoutCache.
 */
package com.jalrovan.mumu.module.center;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;

class FendLogTask implements TaskCallback {
    final CenterManager owner;
    private final ResultListener callback;
    private final int page;
    private final int pageSize;

    FendLogTask(CenterManager manager, ResultListener callback, int page, int pageSize) {
        this.owner = manager;
        this.callback = callback;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void execute() {
        // Each call builds a new parameter map from the stored final values, so repeated runs send
        // the same page and size, and the response goes to callback rather than to this task.
        this.owner.fetchPostWithoutCache(ServerApi.getFendLog, new FendLogPageParams(this, this.page, this.pageSize), null, this.callback);
    }
}
