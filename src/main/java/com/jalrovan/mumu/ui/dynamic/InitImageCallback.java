package com.jalrovan.mumu.ui.dynamic;

/**
 * The puzzle's picture loaded when the screen opens.
 */
class InitImageCallback extends ImageLoadCallback {
    InitImageCallback(PlayPuzzleActivity activity) {
        super(activity);
    }
}
