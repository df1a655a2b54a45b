package com.jalrovan.mumu.ui.utils;

import android.app.Activity;
import android.content.Context;

import com.jalrovan.mumu.third.photoutils.ImageCallback;

/**
 * Picks one photo through the camera-or-album chooser, or takes one with the camera.
 */
public class ImagePicker {

    public static void pickPhoto(Context context, ImageCallback callback) {
        PhotoPicker.pickSingle(context, callback);
    }

    public static void pickPhoto(Context context, PickMode mode, ImageCallback callback) {
        PhotoPicker.pickWithMode(context, mode, callback);
    }

    public static void takePhoto(Context context, ImageCallback callback) {
        com.jalrovan.mumu.third.photoutils.PhotoPicker.getInstance().setCallback(callback);
        com.jalrovan.mumu.third.photoutils.PhotoPicker.getInstance().startTransfer((Activity) context, 1);
    }
}
