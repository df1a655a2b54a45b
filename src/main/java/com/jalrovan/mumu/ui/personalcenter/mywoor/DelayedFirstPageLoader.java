/*
 * Deferred task, run after LoadMoreClickListener's delay, that requests page 1 of pursuit
 * messages, eight per page, and hands the answer to FirstPageResultCallback.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.share.TaskCallback;

class DelayedFirstPageLoader implements TaskCallback {

    final LoadMoreClickListener loadListener;

    DelayedFirstPageLoader(LoadMoreClickListener listener) {
        loadListener = listener;
    }

    @Override
    public void execute() {
        ModuleHub.getCenterModule().requestWoorMessages(new FirstPageResultCallback(this), 1, 8);
    }
}
