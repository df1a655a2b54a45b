package com.jalrovan.mumu.ui.date;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalrovan.mumu.R;

/**
 * The view a person's marker is drawn from: one avatar, or both when the two stand at one spot.
 */
public class AvatarMarkerView {
    private final View view;

    public AvatarMarkerView(Activity activity) {
        view = LayoutInflater.from(activity).inflate(R.layout.date_avatar_marker, null);
    }

    public void setAvatar(Bitmap avatar) {
        ((ImageView) view.findViewById(R.id.marker_avatar)).setImageBitmap(avatar);
        view.findViewById(R.id.marker_avatar2).setVisibility(View.GONE);
    }

    public void setAvatars(Bitmap mine, Bitmap his) {
        ((ImageView) view.findViewById(R.id.marker_avatar)).setImageBitmap(mine);
        ImageView second = (ImageView) view.findViewById(R.id.marker_avatar2);
        second.setImageBitmap(his);
        second.setVisibility(View.VISIBLE);
    }

    public View getView() {
        return view;
    }
}
