package com.jalrovan.mumu.ui.personalcenter.info.palset;

/**
 * The height range being chosen: its bottom once picked, the top (999: no top) after.
 */
class HeightRange {
    final int min;
    int max = 999;

    HeightRange(int min) {
        this.min = min;
    }
}
