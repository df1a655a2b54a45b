package com.jalrovan.mumu.ui.date;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;

/**
 * The bubble over a place: its lines of text and, when loaded, its picture.
 */
public class InfoWindowView {
    private final View view;

    public InfoWindowView(Activity activity, String text) {
        this(activity, null, text, null);
    }

    public InfoWindowView(Activity activity, String text, Bitmap picture) {
        this(activity, null, text, picture);
    }

    public InfoWindowView(Activity activity, String title, String text, Bitmap picture) {
        view = LayoutInflater.from(activity).inflate(R.layout.date_info_window, null);
        TextView titleText = (TextView) view.findViewById(R.id.info_title);
        titleText.setText(title);
        titleText.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.info_text)).setText(text);
        ImageView image = (ImageView) view.findViewById(R.id.info_image);
        image.setImageBitmap(picture);
        image.setVisibility(picture == null ? View.GONE : View.VISIBLE);
    }

    public View getView() {
        return view;
    }
}
