package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.third.photoutils.ImageCallback;

/**
 * The puzzle's picture picked: the panel shows it.
 */
class PuzzlePanelCallback implements ImageCallback {
    private final PublishDynamicActivity activity;

    PuzzlePanelCallback(PublishDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageSelected(String... paths) {
        activity.puzzlePanel.setImagePath(paths[0]);
    }
}
