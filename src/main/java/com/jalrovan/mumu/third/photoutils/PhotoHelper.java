package com.jalrovan.mumu.third.photoutils;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands a camera or album result to the picker under the name the profile screen uses.
 */
public class PhotoHelper {

    private static final PhotoHelper instance = new PhotoHelper();

    public static PhotoHelper getInstance() {
        return instance;
    }

    public void handleResult(int requestCode, int resultCode, Intent data, boolean isClip, Activity activity) {
        PhotoPicker.getInstance().onPickerResult(requestCode, resultCode, data, isClip, activity);
    }
}
