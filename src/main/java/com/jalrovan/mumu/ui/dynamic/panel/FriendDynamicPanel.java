package com.jalrovan.mumu.ui.dynamic.panel;

import android.app.Activity;

import com.jalrovan.mumu.ui.dynamic.DynamicListHelper;

/**
 * A puzzle at the head of its detail, shown as a dynamic is.
 */
public class FriendDynamicPanel extends OwnerDynamicPanel {

    public FriendDynamicPanel(Activity activity, DynamicListHelper helper, int position) {
        super(activity, helper, position);
    }
}
