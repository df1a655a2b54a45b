package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * My avatar loaded (the default one if it failed): its marker icon is made, and the markers
 * drawn once the other avatar is ready too.
 */
class DateNavMyAvatarCallback implements ResultListener {
    private final DateNavigationActivity activity;

    DateNavMyAvatarCallback(DateNavigationActivity activity) {
        this.activity = activity;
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
            if (activity.himMarkerIcon != null) activity.addMarkers();
        } else {
            if (activity.sharedMarkerView == null) activity.sharedMarkerView = new AvatarMarkerView(activity);
            if (activity.himAvatarBitmap != null) {
                activity.sharedMarkerView.setAvatars(bitmap, activity.himAvatarBitmap);
                activity.sharedMarkerIcon = BitmapDescriptorFactory.fromView(activity.sharedMarkerView.getView());
                activity.addMarkers();
            }
        }
    }
}
