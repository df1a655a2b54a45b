package com.jalrovan.mumu.ui.dynamic.panel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.third.photoutils.ImageCallback;
import com.jalrovan.mumu.ui.utils.PhotoPicker;

/**
 * A puzzle's picture (one, picked for the callback) and its words.
 */
public class PuzzlePublishPanel implements View.OnClickListener {
    private final Activity activity;
    private final ImageCallback callback;
    private final View view;
    private String imagePath;

    public PuzzlePublishPanel(Activity activity, ImageCallback callback) {
        this.activity = activity;
        this.callback = callback;
        view = LayoutInflater.from(activity).inflate(R.layout.dynamic_puzzle_panel, null);
        view.findViewById(R.id.puzzle_pick).setOnClickListener(this);
    }

    public View getView() {
        return view;
    }

    public String getContent() {
        return ((EditText) view.findViewById(R.id.puzzle_content)).getText().toString().trim();
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String path) {
        imagePath = path;
        ((ImageView) view.findViewById(R.id.puzzle_pick)).setImageBitmap(BitmapUtils.loadBitmap(path));
    }

    @Override
    public void onClick(View v) {
        PhotoPicker.pickSingle(activity, callback);
    }
}
