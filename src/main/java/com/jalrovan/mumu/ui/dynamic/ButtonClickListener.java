package com.jalrovan.mumu.ui.dynamic;

import android.view.View;

import com.jalrovan.mumu.game.timer.CountdownTimer;

/**
 * 开始: the board is shuffled and may be played, and three minutes start counting.
 */
class ButtonClickListener implements View.OnClickListener {
    private final PlayPuzzleActivity activity;

    ButtonClickListener(PlayPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.puzzleBitmap == null) return;
        activity.startText.setVisibility(View.GONE);
        activity.resultText.setVisibility(View.GONE);
        activity.hintText.setVisibility(View.VISIBLE);
        activity.hintText.setText(activity.formatTime(0));
        activity.contentLayout.setVisibility(View.INVISIBLE);
        activity.buttonLayout.setClickable(false);
        activity.puzzleView.setCanMove(true);
        activity.puzzleView.startMove(0);
        activity.gameTimer = new CountdownTimer(180, activity);
    }
}
