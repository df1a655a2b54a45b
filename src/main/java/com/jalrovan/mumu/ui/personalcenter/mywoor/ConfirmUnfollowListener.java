/*
 * Confirm button of the unfollow dialog: a click looks up the row at the stored position in
 * MyWoorActivity's adapter and asks the center module to remove that user.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.center.follow.FollowItem;

class ConfirmUnfollowListener implements View.OnClickListener {

    final WoorMenuActionListener menuListener;
    private final int position;

    ConfirmUnfollowListener(WoorMenuActionListener listener, int position) {
        menuListener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position travels on so UnfollowResultCallback can drop the same row once the server
        // agrees.
        ModuleHub.getCenterModule().removeWoor(new UnfollowResultCallback(this, position), ((FollowItem) menuListener.activityListener.activity.adapter.getItem(position)).getuId());
    }
}
