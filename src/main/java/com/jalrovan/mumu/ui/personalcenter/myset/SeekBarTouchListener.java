/*
 * Turns a finger lift on a setting's SeekBar into a toggle. It stores whether the bar was at 0 in
 * the panel's touchedState, then calls handleAction(0).
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.view.MotionEvent;
import android.view.View;

class SeekBarTouchListener implements View.OnTouchListener {
    final SettingItemView itemView;

    SeekBarTouchListener(SettingItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.itemView.seekBar.getProgress() == 0) {
                this.itemView.panel.touchedState = false;
                this.itemView.handleAction(0);
            } else {
                this.itemView.panel.touchedState = true;
                this.itemView.handleAction(0);
            }
        }
        // Returning true consumes every touch, so the bar does not follow the finger; handleAction
        // sets its progress.
        return true;
    }
}
