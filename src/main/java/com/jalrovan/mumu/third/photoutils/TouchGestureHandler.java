/*
 * Turns raw touch events on a ClipImageView into pans, pinch zooms and double-tap zoom steps by
 * editing its suppMatrix and calling updateMatrix. Each event goes first to a GestureDetector for
 * double taps, then to a ScaleGestureDetector whose onScale zooms about the view centre within
 * minScale and maxScale. Last, a drag tracker follows the average position of all pointers once it
 * moves past the touch slop.
 */
package com.jalrovan.mumu.third.photoutils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class TouchGestureHandler extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    final ClipImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private boolean isDragging;
    private final float touchSlop;
    private float lastX;
    private float lastY;

    private VelocityTracker velocityTracker;
    /**
     * Pointer count of the previous event. A change resets the drag origin, and ACTION_UP sets it
     * to 0 so the next gesture starts fresh.
     */
    private float lastPointerCount;

    public TouchGestureHandler(ClipImageView imageView, Context context) {
        this.imageView = imageView;

        scaleDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);
        // This registration is what makes onDoubleTap below receive calls.
        gestureDetector.setOnDoubleTapListener(this);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Distance in pixels a pointer must move before a drag starts, scaled for screen density.
        touchSlop = configuration.getScaledTouchSlop();
    }

    public boolean handleTouch(MotionEvent event) {
        boolean result = true;

        // A true return means a listener method here consumed the event (onDoubleTap returns
        // true), so scaling and dragging skip it.
        if (gestureDetector.onTouchEvent(event))
            return result;

        // so we handle the rest of gestures
        scaleDetector.onTouchEvent(event);

        float x = 0, y = 0;
        final int pointerCount = event.getPointerCount();
        // Drag follows the centroid of all pointers; fingers at x 100 and 300 give x 200.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;

        // restart dragging from the new centre when the number of pointers changes
        if (pointerCount != lastPointerCount) {
            // Without this, adding a second finger would move the centroid at once and shift the
            // image by that jump.
            isDragging = false;

            if (null != velocityTracker)
                velocityTracker.clear();

            lastX = x;
            lastY = y;
        }

        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A tracker is obtained on the first down and cleared on later ones, then released
                // on up or cancel.
                if (null == velocityTracker)
                    velocityTracker = VelocityTracker.obtain();
                else
                    velocityTracker.clear();

                velocityTracker.addMovement(event);

                lastX = x;
                lastY = y;

                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float dx = x - lastX, dy = y - lastY;
                if (!isDragging) {
                    // Once past the slop, dragging stays on until the pointer count changes or a
                    // new down arrives. With slop 16, a move of (10, 12) has length about 15.6 and
                    // starts no drag yet.
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    if (null != imageView.getDrawable()) {
                        // Translation is added after the current zoom, in view pixels, and
                        // updateMatrix then pulls the image back if the crop square would be
                        // uncovered.
                        imageView.suppMatrix.postTranslate(dx, dy);
                        imageView.updateMatrix();
                    }

                    // The origin only advances while dragging, so small moves below the slop add
                    // up until they pass it.
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker)
                        velocityTracker.addMovement(event);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                lastPointerCount = 0;

                if (null != velocityTracker) {
                    // Recycled and nulled so the next ACTION_DOWN obtains a fresh tracker.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }

        return result;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        try {
            float scale = imageView.getScale();
            float x = imageView.getWidth() / 2;
            float y = imageView.getHeight() / 2;

            // Cycles zoom about the view centre: below midScale goes to midScale, from midScale to
            // below maxScale goes to maxScale, and anything else returns to minScale. With the
            // defaults that is 1 to 2 to 4 to 1.
            if (scale < imageView.midScale)
            {
                imageView.post(new ZoomAnimator(imageView, scale, imageView.midScale, x, y));
            }
            else if (scale >= imageView.midScale && scale < imageView.maxScale)
            {
                imageView.post(new ZoomAnimator(imageView, scale, imageView.maxScale,x, y));
            }
            else
            {
                imageView.post(new ZoomAnimator(imageView, scale, imageView.minScale, x, y));
            }
        } catch (Exception e) {
        }

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = imageView.getScale();
        float scaleFactor = detector.getScaleFactor();
        // Zooms in only below maxScale and out only above minScale. The factor is then clamped so
        // the result lands on the limit; scale 3.5 with factor 1.2 becomes factor 4 / 3.5, about
        // 1.143.
        if (null != imageView.getDrawable() && ((scale < imageView.maxScale && scaleFactor > 1f) || (scale > imageView.minScale && scaleFactor < 1f))) {
            if (scaleFactor * scale < imageView.minScale) {
                scaleFactor = imageView.minScale / scale;
            }

            if (scaleFactor * scale > imageView.maxScale) {
                scaleFactor = imageView.maxScale / scale;
            }

            // The pivot is the view centre, which is the crop square's centre, not the fingers'
            // focus point.
            imageView.suppMatrix.postScale(scaleFactor, scaleFactor, imageView.getWidth() / 2, imageView.getHeight() / 2);
            imageView.updateMatrix();
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true makes the detector keep sending onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
