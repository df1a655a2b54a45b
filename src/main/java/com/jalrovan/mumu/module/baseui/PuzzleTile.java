package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.widget.ImageView;

/**
 * One tile of the puzzle: the slice of the picture for its value, standing at its position.
 */
class PuzzleTile extends ImageView {
    final PuzzleView puzzle;
    int position;
    int value;

    PuzzleTile(PuzzleView puzzle, Context context, int position, int value) {
        super(context);
        this.puzzle = puzzle;
        this.position = position;
        this.value = value;
        setScaleType(ScaleType.FIT_XY);
    }

    void setPositionAndValue(int position, int value) {
        this.position = position;
        this.value = value;
    }
}
