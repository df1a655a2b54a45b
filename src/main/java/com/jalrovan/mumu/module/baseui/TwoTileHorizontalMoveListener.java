package com.jalrovan.mumu.module.baseui;

/**
 * Ends a two-tile slide within a row: the middle tile moves into the empty cell.
 */
class TwoTileHorizontalMoveListener extends TileMoveListener {
    TwoTileHorizontalMoveListener(PuzzleView puzzle, PuzzleTile middle, PuzzleTile tile, MoveChooser chooser) {
        super(puzzle, middle, tile, chooser);
    }
}
