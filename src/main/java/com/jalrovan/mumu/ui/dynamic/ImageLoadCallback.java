package com.jalrovan.mumu.ui.dynamic;

import android.graphics.Bitmap;
import android.view.View;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The puzzle's picture loaded: the board is laid out solved (the empty cell last) and the
 * preview shows the picture.
 */
class ImageLoadCallback implements ResultListener {
    final PlayPuzzleActivity activity;

    ImageLoadCallback(PlayPuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        LoadingDialog.dismiss();
        if (!response.isSuccess() || !(response.getData() instanceof Bitmap)) return;
        activity.puzzleBitmap = (Bitmap) response.getData();
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < 9; i++) order.add(i);
        activity.puzzleView.setVisibility(View.VISIBLE);
        activity.puzzleView.setData(1, order, 8, activity.puzzleBitmap);
        activity.previewImage.setImageBitmap(activity.puzzleBitmap);
    }
}
