/*
 * Toggles a setting when its row is clicked. It clears clickedState first, so handleAction(0)
 * flips the stored value as it is.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SettingItemView itemView;

    ItemClickListener(final SettingItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View arg0) {
        this.itemView.panel.clickedState = false;
        this.itemView.handleAction(0);
    }
}
