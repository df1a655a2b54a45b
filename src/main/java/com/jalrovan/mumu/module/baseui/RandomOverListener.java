package com.jalrovan.mumu.module.baseui;

/**
 * Told when the puzzle's shuffle has finished, or when a published board is not solved.
 */
public interface RandomOverListener {
    void onRandomOver();
}
