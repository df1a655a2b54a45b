/*
 * Click handler for one grid cell. It keeps the action bound to that cell and forwards it to the
 * owning adapter's current listener, and it does nothing while no listener is set.
 */
package com.jalrovan.mumu.ui.personalcenter.action;

import android.view.View;

class ProfileActionClickListener implements View.OnClickListener {

    private final ProfileAction action;
    final ProfileActionAdapter owner;

    ProfileActionClickListener(ProfileActionAdapter owner, ProfileAction action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onActionSelected(action);
        }
    }
}
