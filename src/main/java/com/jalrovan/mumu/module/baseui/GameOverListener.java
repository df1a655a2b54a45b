package com.jalrovan.mumu.module.baseui;

/**
 * Told by PuzzleView when every tile is back in place.
 */
public interface GameOverListener {
    void onGameOver(int[] result);

    /** A round given up before it was solved. */
    default void onGameCancel() {
    }
}
