package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

/**
 * The title's exchange icon: the board is set up again from the start.
 */
class RightButtonListener implements View.OnClickListener {
    private final PlayPuzzleActivity activity;

    RightButtonListener(PlayPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetGame();
    }
}
