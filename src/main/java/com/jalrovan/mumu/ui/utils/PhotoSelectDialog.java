package com.jalrovan.mumu.ui.utils;

import android.content.Context;

import com.jalrovan.mumu.third.photoutils.ImageCallback;

/**
 * The camera-or-album chooser under the name the registration screen uses.
 */
public class PhotoSelectDialog extends PhotoPicker {

    public PhotoSelectDialog(Context context, PickMode mode, ImageCallback callback) {
        super(context, mode, callback);
    }
}
