package com.jalrovan.mumu.module.baseui;

/**
 * Ends a one-tile slide within a row.
 */
class SingleTileHorizontalMoveListener extends TileMoveListener {
    SingleTileHorizontalMoveListener(PuzzleView puzzle, PuzzleTile tile, MoveChooser chooser) {
        super(puzzle, null, tile, chooser);
    }
}
