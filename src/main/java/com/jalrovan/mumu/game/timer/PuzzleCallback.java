package com.jalrovan.mumu.game.timer;

/**
 * Hears a puzzle round's timer: the seconds played so far, and the end of the allowed time.
 */
public interface PuzzleCallback {
    void onTimeUpdate(long time);

    void onCountdownEnd();
}
