/*
 * Carries a setImageResource call that ViewUtils.setImageResourceSafely posts to EventBus from
 * threads other than the main one.
 */
package com.jalrovan.mumu.bean.util;

import android.widget.ImageView;

class SetImageResourceTask implements Runnable {

    private final ImageView imageView;
    private final int resId;

    SetImageResourceTask(ImageView imageView, int resId) {
        this.imageView = imageView;
        this.resId = resId;
    }

    @Override
    public void run() {
        imageView.setImageResource(resId);
    }
}
