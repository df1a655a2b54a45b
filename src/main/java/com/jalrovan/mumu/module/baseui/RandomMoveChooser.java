package com.jalrovan.mumu.module.baseui;

/**
 * While a shuffle runs, makes the next random move until the asked number of moves is done and
 * tells the shuffle listener; during play, ends the game once every tile is home.
 */
class RandomMoveChooser implements MoveChooser {
    final PuzzleView puzzle;

    RandomMoveChooser(PuzzleView puzzle) {
        this.puzzle = puzzle;
    }

    @Override
    public void afterMove() {
        if (puzzle.started && puzzle.pendingPosition > 0) {
            puzzle.pendingPosition--;
            if (puzzle.pendingPosition > 0) {
                puzzle.triggerRandomMove();
            } else {
                puzzle.started = false;
                puzzle.canMove = true;
                if (puzzle.randomOverListener != null) puzzle.randomOverListener.onRandomOver();
            }
        } else if (puzzle.isSolved()) {
            puzzle.canMove = false;
            if (puzzle.gameOverListener != null) puzzle.gameOverListener.onGameOver(puzzle.getOrderList());
        }
    }
}
