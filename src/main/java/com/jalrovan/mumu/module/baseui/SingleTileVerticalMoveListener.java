package com.jalrovan.mumu.module.baseui;

/**
 * Ends a one-tile slide within a column.
 */
class SingleTileVerticalMoveListener extends TileMoveListener {
    SingleTileVerticalMoveListener(PuzzleView puzzle, PuzzleTile tile, MoveChooser chooser) {
        super(puzzle, null, tile, chooser);
    }
}
