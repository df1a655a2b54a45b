package com.jalrovan.mumu.ui.dynamic.panel;

import android.app.Activity;
import android.view.View;

import com.jalrovan.mumu.ui.dynamic.DynamicListHelper;

/**
 * A shared dynamic at the head of its detail; tapping its comment count asks to comment.
 */
public class PublicDynamicPanel extends OwnerDynamicPanel {

    public PublicDynamicPanel(Activity activity, DynamicListHelper helper) {
        super(activity, helper, -1);
    }

    public void setPanelListener(View.OnClickListener listener) {
        contentView.findViewById(com.jalrovan.mumu.R.id.panel_counts).setOnClickListener(listener);
    }
}
