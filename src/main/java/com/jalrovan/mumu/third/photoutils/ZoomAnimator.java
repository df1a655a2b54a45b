/*
 * Animates suppMatrix's scale toward a target about a fixed point, one multiplicative step per
 * frame. It reschedules itself until the target is reached or passed, then corrects the overshoot
 * exactly.
 */
package com.jalrovan.mumu.third.photoutils;

class ZoomAnimator implements Runnable {
    final ClipImageView view;

    private final float targetScale;
    private final float focalX;
    private final float focalY;

    private final float scaleStep;

    public ZoomAnimator(ClipImageView view, float currentScale, float targetZoom, float focalX, float focalY) {
        this.view = view;
        this.targetScale = targetZoom;
        this.focalX = focalX;
        this.focalY = focalY;

        // getting scale step by determining zoom in/out
        if (currentScale < targetZoom) {
            // Seven percent per frame: growing from 1 to 2 takes 11 steps and reaches about 2.105.
            scaleStep = 1.07f;
        } else {
            scaleStep = 0.93f;
        }
    }

    @Override
    public void run() {
        view.suppMatrix.postScale(scaleStep, scaleStep, focalX, focalY);
        view.updateMatrix();

        final float currentScale = view.getScale();
        if ((scaleStep > 1f && currentScale < targetScale) || (scaleStep < 1f && targetScale < currentScale)) {
            view.postOnAnimationCompat(view, this);
        } else {
            // Removes the overshoot, e.g. 2 / 2.105, about 0.95, so the final scale equals
            // targetScale.
            final float scale = targetScale / currentScale;
            view.suppMatrix.postScale(scale, scale, focalX, focalY);
            view.updateMatrix();
        }
    }
}
