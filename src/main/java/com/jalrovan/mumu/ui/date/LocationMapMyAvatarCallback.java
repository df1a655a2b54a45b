package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * My avatar (the other person's, when mine is false) loaded (the default one if it failed): its
 * marker icon is made, and the markers are drawn once the other avatar is ready too.
 */
class LocationMapMyAvatarCallback implements ResultListener {
    private final LocationMapActivity activity;
    private final Response places;
    private final boolean mine;

    LocationMapMyAvatarCallback(LocationMapActivity activity, Response places) {
        this(activity, places, true);
    }

    LocationMapMyAvatarCallback(LocationMapActivity activity, Response places, boolean mine) {
        this.activity = activity;
        this.places = places;
        this.mine = mine;
    }

    @Override
    public void onResult(Response response) {
        Bitmap bitmap = response.getData() instanceof Bitmap ? (Bitmap) response.getData()
                : BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_avatar_60x60);
        if (mine) activity.myAvatarBitmap = bitmap; else activity.himAvatarBitmap = bitmap;
        if (!activity.isSamePlace()) {
            AvatarMarkerView view = new AvatarMarkerView(activity);
            view.setAvatar(bitmap);
            if (mine) activity.myMarkerIcon = BitmapDescriptorFactory.fromView(view.getView());
            else activity.himMarkerIcon = BitmapDescriptorFactory.fromView(view.getView());
            if ((mine ? activity.himMarkerIcon : activity.myMarkerIcon) != null) activity.renderRoutes(places);
        } else {
            if (activity.markerView == null) activity.markerView = new AvatarMarkerView(activity);
            if ((mine ? activity.himAvatarBitmap : activity.myAvatarBitmap) != null) {
                activity.markerView.setAvatars(activity.myAvatarBitmap, activity.himAvatarBitmap);
                activity.sharedMarkerIcon = BitmapDescriptorFactory.fromView(activity.markerView.getView());
                activity.renderRoutes(places);
            }
        }
    }
}
