package com.jalrovan.mumu.ui.date;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * The bubble over a chosen date place: its name, address and picture.
 */
public class PlaceInfoWindowView extends InfoWindowView {
    public PlaceInfoWindowView(Activity activity, String name, String address, Bitmap picture) {
        super(activity, name, address, picture);
    }
}
