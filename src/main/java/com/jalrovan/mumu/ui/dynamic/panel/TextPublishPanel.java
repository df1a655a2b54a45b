package com.jalrovan.mumu.ui.dynamic.panel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.third.photoutils.ImageCallback;
import com.jalrovan.mumu.ui.utils.PhotoPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's text and its pictures (up to 9, picked from the camera or the album).
 */
public class TextPublishPanel implements View.OnClickListener, ImageCallback {
    private final Activity activity;
    private final View view;
    private final List<String> photos = new ArrayList<String>();

    public TextPublishPanel(Activity activity) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.dynamic_text_panel, null);
        view.findViewById(R.id.publish_add_photo).setOnClickListener(this);
    }

    public View getView() {
        return view;
    }

    public String getContent() {
        return ((EditText) view.findViewById(R.id.publish_content)).getText().toString().trim();
    }

    public List<String> getPhotos() {
        return photos;
    }

    @Override
    public void onClick(View v) {
        PhotoPicker.pickMultiple(activity, this);
    }

    @Override
    public void onImageSelected(String... paths) {
        LinearLayout grid = (LinearLayout) view.findViewById(R.id.publish_photos);
        for (String path : paths) {
            if (photos.size() >= 9) break;
            photos.add(path);
            ImageView thumb = new ImageView(activity);
            thumb.setImageBitmap(BitmapUtils.loadBitmap(path));
            grid.addView(thumb, grid.getChildCount() - 1, new LinearLayout.LayoutParams(120, 120));
        }
    }
}
