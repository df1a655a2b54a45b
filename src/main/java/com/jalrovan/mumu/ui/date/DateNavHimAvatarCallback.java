package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * The other person's avatar loaded (the default one if it failed): its marker icon is made, and the markers
 * drawn once the other avatar is ready too.
 */
class DateNavHimAvatarCallback implements ResultListener {
    private final DateNavigationActivity activity;

    DateNavHimAvatarCallback(DateNavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Response response) {
        Bitmap bitmap = response.getData() instanceof Bitmap ? (Bitmap) response.getData()
                : BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_avatar_60x60);
        activity.himAvatarBitmap = bitmap;
        if (!activity.isSamePlace()) {
            AvatarMarkerView view = new AvatarMarkerView(activity);
            view.setAvatar(bitmap);
            activity.himMarkerIcon = BitmapDescriptorFactory.fromView(view.getView());
            if (activity.myMarkerIcon != null) activity.addMarkers();
        } else {
            if (activity.sharedMarkerView == null) activity.sharedMarkerView = new AvatarMarkerView(activity);
            if (activity.myAvatarBitmap != null) {
                activity.sharedMarkerView.setAvatars(activity.myAvatarBitmap, bitmap);
                activity.sharedMarkerIcon = BitmapDescriptorFactory.fromView(activity.sharedMarkerView.getView());
                activity.addMarkers();
            }
        }
    }
}
