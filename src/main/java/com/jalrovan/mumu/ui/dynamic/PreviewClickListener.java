package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

/**
 * The small picture: shows or hides the whole picture over the board.
 */
class PreviewClickListener implements View.OnClickListener {
    private final PlayPuzzleActivity activity;

    PreviewClickListener(PlayPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.contentLayout.setVisibility(activity.contentLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }
}
