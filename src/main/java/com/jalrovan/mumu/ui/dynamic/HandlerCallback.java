package com.jalrovan.mumu.ui.dynamic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The puzzle's timer and board on the main thread: 0 a second passed, 1 time is up, 2 the board
 * is solved, 3 the round is given up.
 */
class HandlerCallback extends Handler {
    private final PlayPuzzleActivity activity;

    HandlerCallback(PlayPuzzleActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.hintText.setText(activity.formatTime((Long) msg.obj));
                break;
            case 1:
                activity.puzzleView.setCanMove(false);
                activity.hintText.setVisibility(View.GONE);
                activity.resultText.setVisibility(View.VISIBLE);
                activity.resultText.setText("时间到，挑战失败");
                activity.buttonLayout.setClickable(true);
                activity.buttonLayout.setOnClickListener(new StartClickListener(activity));
                break;
            case 2:
                activity.startGame((int[]) msg.obj);
                break;
            case 3:
                activity.resetGame();
                break;
        }
    }
}
