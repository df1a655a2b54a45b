package com.jalrovan.mumu.module.baseui;

import java.util.Comparator;

/**
 * Orders puzzle tiles by the cell they stand on.
 */
class PositionComparator implements Comparator<PuzzleTile> {
    final PuzzleView puzzle;

    PositionComparator(PuzzleView puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public int compare(PuzzleTile a, PuzzleTile b) {
        return a.position - b.position;
    }
}
