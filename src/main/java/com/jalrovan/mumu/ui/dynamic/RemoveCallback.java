package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

import com.jalrovan.mumu.module.baseui.DialogHelper;

import java.util.ArrayList;

/**
 * 移除并发布: the refused pictures are left out and the rest published.
 */
class RemoveCallback implements View.OnClickListener {
    private final PublishDynamicActivity activity;
    private final ArrayList refused;

    RemoveCallback(PublishDynamicActivity activity, ArrayList refused) {
        this.activity = activity;
        this.refused = refused;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        activity.removeSelected(refused);
        activity.submitPublish();
    }
}
