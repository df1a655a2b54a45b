package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * The other person's avatar loaded (the default one if it failed): its marker icon is made, and the places
 * drawn once the other avatar is ready too.
 */
class TargetAvatarCallback implements ResultListener {
    private final NotifyMapActivity activity;
    private final Response places;

    TargetAvatarCallback(NotifyMapActivity activity, Response places) {
        this.activity = activity;
        this.places = places;
    }

    @Override
    public void onResult(Response response) {
        Bitmap bitmap = response.getData() instanceof Bitmap ? (Bitmap) response.getData()
                : BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_50);
        activity.targetAvatar = bitmap;
        if (!activity.isSameEndpoints()) {
            AvatarMarkerView view = new AvatarMarkerView(activity);
            view.setAvatar(bitmap);
            activity.endIcon = BitmapDescriptorFactory.fromView(view.getView());
            if (activity.startIcon != null) activity.showPlaces(places);
        } else {
            if (activity.avatarOverlay == null) activity.avatarOverlay = new AvatarMarkerView(activity);
            if (activity.selfAvatar != null) {
                activity.avatarOverlay.setAvatars(activity.selfAvatar, bitmap);
                activity.selfIcon = BitmapDescriptorFactory.fromView(activity.avatarOverlay.getView());
                activity.showPlaces(places);
            }
        }
    }
}
