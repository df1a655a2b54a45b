package com.jalrovan.mumu.module.baseui;

/**
 * Ends a two-tile slide within a column: the middle tile moves into the empty cell.
 */
class TwoTileVerticalMoveListener extends TileMoveListener {
    TwoTileVerticalMoveListener(PuzzleView puzzle, PuzzleTile middle, PuzzleTile tile, MoveChooser chooser) {
        super(puzzle, middle, tile, chooser);
    }
}
