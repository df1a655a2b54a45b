package com.jalrovan.mumu.module.baseui;

import java.util.Comparator;

/**
 * Orders puzzle tiles by the slice of the picture they show.
 */
class ValueComparator implements Comparator<PuzzleTile> {
    final PuzzleView puzzle;

    ValueComparator(PuzzleView puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public int compare(PuzzleTile a, PuzzleTile b) {
        return a.value - b.value;
    }
}
