package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;

/**
 * My avatar loaded (the default one if it failed): my marker is made from it and the places drawn.
 */
class AvatarLoadCallback implements ResultListener {
    private final MyNearDatePlaceActivity activity;
    private final Response places;

    AvatarLoadCallback(MyNearDatePlaceActivity activity, Response places) {
        this.activity = activity;
        this.places = places;
    }

    @Override
    public void onResult(Response response) {
        Bitmap avatar = response.getData() instanceof Bitmap ? (Bitmap) response.getData()
                : BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_50);
        AvatarMarkerView view = new AvatarMarkerView(activity);
        view.setAvatar(avatar);
        activity.myLocationIcon = BitmapDescriptorFactory.fromView(view.getView());
        activity.showPlaces(places);
    }
}
