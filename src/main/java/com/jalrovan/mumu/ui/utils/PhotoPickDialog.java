package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.third.photoutils.ImageCallback;

/**
 * The camera-or-album chooser under the name the profile screen uses.
 */
public class PhotoPickDialog extends PhotoPicker {

    public PhotoPickDialog(Context context, PickMode mode, ImageCallback callback) {
        super(context, mode, callback);
    }
}
