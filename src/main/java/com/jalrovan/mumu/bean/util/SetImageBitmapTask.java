/*
 * Carries a setImageBitmap call that ViewUtils.setImageBitmapSafely posts to EventBus when invoked
 * off the main looper thread.
 */
package com.jalrovan.mumu.bean.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

class SetImageBitmapTask implements Runnable {

    private final ImageView imageView;
    private final Bitmap bitmap;

    SetImageBitmapTask(ImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        imageView.setImageBitmap(bitmap);
    }
}
