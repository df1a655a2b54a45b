package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * My avatar (the other person's, when mine is false) loaded (the default one if it failed): its
 * marker icon is made, and the places drawn once the other avatar is ready too.
 */
class SelfAvatarCallback implements ResultListener {
    private final NotifyMapActivity activity;
    private final Response places;
    private final boolean mine;

    SelfAvatarCallback(NotifyMapActivity activity, Response places) {
        this(activity, places, true);
    }

    SelfAvatarCallback(NotifyMapActivity activity, Response places, boolean mine) {
        this.activity = activity;
        this.places = places;
        this.mine = mine;
    }

    @Override
    public void onResult(Response response) {
        Bitmap bitmap = response.getData() instanceof Bitmap ? (Bitmap) response.getData()
                : BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_50);
        if (mine) activity.selfAvatar = bitmap; else activity.targetAvatar = bitmap;
        if (!activity.isSameEndpoints()) {
            AvatarMarkerView view = new AvatarMarkerView(activity);
            view.setAvatar(bitmap);
            if (mine) activity.startIcon = BitmapDescriptorFactory.fromView(view.getView());
            else activity.endIcon = BitmapDescriptorFactory.fromView(view.getView());
            if ((mine ? activity.endIcon : activity.startIcon) != null) activity.showPlaces(places);
        } else {
            if (activity.avatarOverlay == null) activity.avatarOverlay = new AvatarMarkerView(activity);
            if ((mine ? activity.targetAvatar : activity.selfAvatar) != null) {
                activity.avatarOverlay.setAvatars(activity.selfAvatar, activity.targetAvatar);
                activity.selfIcon = BitmapDescriptorFactory.fromView(activity.avatarOverlay.getView());
                activity.showPlaces(places);
            }
        }
    }
}
