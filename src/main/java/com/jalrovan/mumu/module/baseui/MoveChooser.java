package com.jalrovan.mumu.module.baseui;

/**
 * Decides what happens after each finished tile move.
 */
interface MoveChooser {
    void afterMove();
}
