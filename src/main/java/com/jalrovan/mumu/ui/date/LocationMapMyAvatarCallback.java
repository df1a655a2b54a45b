package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * My avatar loaded (the default one if it failed): its marker icon is made, and the markers
 * are drawn once the other avatar is ready too.
 */
class LocationMapMyAvatarCallback implements ResultListener {
    private final LocationMapActivity activity;
    private final Response places;

    LocationMapMyAvatarCallback(LocationMapActivity activity, Response places) {
        this.activity = activity;
        this.places = places;
    }

    @Override
    public void onResult(Response response) {
        Bitmap bitmap = response.getData() instanceof Bitmap ? (Bitmap) response.getData()
                : BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_avatar_60x60);
        activity.myAvatarBitmap = bitmap;
        if (!activity.isSamePlace()) {
            AvatarMarkerView view = new AvatarMarkerView(activity);
            view.setAvatar(bitmap);
            activity.myMarkerIcon = BitmapDescriptorFactory.fromView(view.getView());
            if (activity.himMarkerIcon != null) activity.renderRoutes(places);
        } else {
            if (activity.markerView == null) activity.markerView = new AvatarMarkerView(activity);
            if (activity.himAvatarBitmap != null) {
                activity.markerView.setAvatars(bitmap, activity.himAvatarBitmap);
                activity.sharedMarkerIcon = BitmapDescriptorFactory.fromView(activity.markerView.getView());
                activity.renderRoutes(places);
            }
        }
    }
}
