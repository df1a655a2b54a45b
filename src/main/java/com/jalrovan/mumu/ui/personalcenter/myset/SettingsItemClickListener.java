/*
 * Forwards a row click to SettingsItemView.performAction with mode 0, the click mode.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.View;

class SettingsItemClickListener implements View.OnClickListener {

    final SettingsItemView view;

    SettingsItemClickListener(SettingsItemView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.performAction(0);
    }
}
