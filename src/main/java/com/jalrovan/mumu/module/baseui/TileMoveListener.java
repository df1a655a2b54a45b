package com.jalrovan.mumu.module.baseui;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * When a slide ends, the moved tiles take their new positions (each one step toward the empty
 * cell), the empty cell takes the far tile's old place, and the chooser decides what is next.
 */
class TileMoveListener extends AnimatorListenerAdapter {
    final PuzzleView puzzle;
    private final PuzzleTile middle;
    private final PuzzleTile tile;
    private final MoveChooser chooser;

    TileMoveListener(PuzzleView puzzle, PuzzleTile middle, PuzzleTile tile, MoveChooser chooser) {
        this.puzzle = puzzle;
        this.middle = middle;
        this.tile = tile;
        this.chooser = chooser;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        int from = tile.position;
        if (middle != null) {
            tile.position = middle.position;
            middle.position = puzzle.emptyIndex;
        } else {
            tile.position = puzzle.emptyIndex;
        }
        puzzle.emptyIndex = from;
        puzzle.moving = false;
        if (chooser != null) chooser.afterMove();
    }
}
