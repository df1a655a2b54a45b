package com.jalrovan.mumu.ui.dynamic;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.dynamic.panel.PuzzleWinDialog;

/**
 * The solved board checked by the server: the time and how many it beat, in the win dialog.
 */
class StartCallback implements ResultListener {
    private final PlayPuzzleActivity activity;

    StartCallback(PlayPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        LoadingDialog.dismiss();
        if (!response.isSuccess()) {
            activity.resultText.setText(response.getMessage());
            return;
        }
        String time = response.getJson().optString("time");
        activity.resultText.setText("用时" + time + "秒");
        PuzzleWinDialog.show(activity, time, response.getJson().optString("defeat"), activity.puzzleBitmap, activity.gameData);
    }
}
