/*
 * When a preset thought is picked, stores its text as the activity's initial value and then calls
 * applyInitialText. The value must be stored first for the new text to apply.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import com.jalrovan.mumu.ui.personalcenter.myInfo.adapter.ThoughtSelectCallback;

/**
 * Selects a preset thought from the list.
 */
class ThoughtOfLoveSelectListener implements ThoughtSelectCallback {

    final MyThoughtOfLoveActivity activity;

    ThoughtOfLoveSelectListener(MyThoughtOfLoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String text, int position) {
        activity.initialValue = text;
        activity.applyInitialText();
    }
}
