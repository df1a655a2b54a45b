/*
 * Displays a drawable with matrix scaling so the user can pan and zoom it beneath a centred square
 * crop area, then renders that square as a bitmap. The drawn transform is baseMatrix, computed
 * once after the first layout to fit the image to the crop side, followed by suppMatrix.
 * TouchGestureHandler and ZoomAnimator change suppMatrix directly and then call updateMatrix.
 * updateMatrix shifts the image so it keeps covering the crop square and applies the combined
 * matrix. The zoom limits are compared against suppMatrix's scale only.
 */
package com.jalrovan.mumu.third.photoutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ClipImageView extends ImageView implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private TouchGestureHandler gestureHandler;

    /**
     * Set once initBaseMatrix runs with a drawable present, so later layout passes keep the user's
     * pan and zoom.
     */
    private boolean initialized;

    /**
     * Base matrix used for original scale and transitions, re-calculated on different status
     */
    private final Matrix baseMatrix = new Matrix();

    /**
     * Matrix used for updating bitmap.
     */
    private final Matrix displayMatrix = new Matrix();

    /**
     * Matrix used for adding user's scroll and zoom to drawing.
     */
    final Matrix suppMatrix = new Matrix();

    /**
     * Rectangle used for mapping image.
     */
    private final RectF displayRect = new RectF();

    /**
     * Values array used to call  {@link Matrix#getValues(float[])} method while fetching current image's position and
     * scale.
     */
    private final float[] matrixValues = new float[9];

    /**
     * Side in pixels of the centred crop square; it stays zero until a layout pass finds a
     * drawable.
     */
    private int cropSize;

    /**
     * These are limits on suppMatrix's scale. initBaseMatrix may lower minScale so a large image
     * can shrink until its short side equals cropSize, and double tap steps through midScale and
     * maxScale.
     */
    float
        midScale   = 2.0f,
        maxScale   = 4.0f,
        minScale   = 1.0f;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The MATRIX scale type makes ImageView draw with whatever matrix is passed to
        // setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);

        gestureHandler = new TouchGestureHandler(this, context);
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix into the shared displayRect, so the
     * next call overwrites the returned object; returns null without a drawable.
     */
    private RectF getDisplayRect(Matrix matrix) {
        Drawable d = getDrawable();
        if (d != null) {
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(displayRect);
            return displayRect;
        }

        return null;
    }

    /**
     * Runs r on the next animation frame, or after 16 ms on releases older than Jelly Bean, which
     * lack postOnAnimation.
     */
    final void postOnAnimationCompat(View v, Runnable r) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
            v.postOnAnimation(r);
        else
            v.postDelayed(r, 16);
    }

    /**
     * Set transformations in base Matrix, these transformations have
     * bitmap just place in center of view without scaling off or stretching
     */
    private void initBaseMatrix() {
        super.setScaleType(ScaleType.MATRIX);

        final Drawable drawable = getDrawable();
        if (null == drawable) return;

        final float viewWidth = getWidth(), viewHeight = getHeight();
        final int drawableWidth = drawable.getIntrinsicWidth(), drawableHeight = drawable.getIntrinsicHeight();

        // Example: a 400-pixel-wide view gives a crop side of 360.
        cropSize = (int) (viewWidth - 40);

        float widthScale = 1;
        // The short side decides the fit. A 300x500 drawable in a 400-wide view gets widthScale
        // 360 / 300 = 1.2, while an 800x600 drawable keeps scale 1 and gets minScale 360 / 600 =
        // 0.6.
        if (drawableWidth <= drawableHeight) {
            if (cropSize < drawableWidth)
                minScale = (float) cropSize / (float) drawableWidth;

            if (drawableWidth < cropSize) {
                baseMatrix.reset();
                widthScale =  (float) cropSize / (float) drawableWidth;
                baseMatrix.postScale(widthScale, widthScale);
            }
        } else {
            if (cropSize < drawableHeight)
                minScale = (float) cropSize / (float) drawableHeight;

            if (drawableHeight < cropSize) {
                baseMatrix.reset();
                widthScale =  (float) cropSize / (float) drawableHeight;
                baseMatrix.postScale(widthScale, widthScale);
            }
        }

        // Centres the scaled image in the view; for the 800x600 case at scale 1 the x offset is
        // (400 - 800) / 2 = -200.
        baseMatrix.postTranslate((viewWidth - drawableWidth * widthScale) / 2,
                (viewHeight - drawableHeight * widthScale) / 2);

        // Clears any earlier pan and zoom so the display matrix equals the new base.
        resetSuppMatrix();
        initialized = true;
    }

    /**
     * Callers change suppMatrix first. The clamp runs before the matrix is applied, so the drawn
     * image never leaves a gap inside the crop square.
     */
    final void updateMatrix() {
        centerImage();
        setImageMatrix(getDisplayMatrix());
    }

    /**
     * Translate the image so that it keeps covering the crop area
     */
    private void centerImage() {
        RectF rect = getDisplayRect(getDisplayMatrix());
        if (null == rect) return;

        final float width = getWidth(), height = getHeight();

        float deltaX = 0, deltaY = 0;

        // With height 800 and cropSize 360 the square spans 220 to 580 vertically, so an image top
        // at 250 gives deltaY = -30.
        if (rect.top > (height - cropSize) / 2)
            deltaY = (height - cropSize) / 2 - rect.top;

        // Checked after the top test, so when both edges fall inside the square the bottom
        // alignment wins.
        if (rect.bottom < (cropSize + height) / 2)
            deltaY = (cropSize + height) / 2 - rect.bottom;

        if (rect.left > (width - cropSize) / 2)
            deltaX = (width - cropSize) / 2 - rect.left;

        if (rect.right < (cropSize + width) / 2)
            deltaX = (cropSize + width) / 2 - rect.right;

        suppMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * Reset supplementary Matrix
     */
    private void resetSuppMatrix() {
        if (null != suppMatrix) {
            suppMatrix.reset();
            setImageMatrix(getDisplayMatrix());
        }
    }

    /**
     * Get current scale
     */
    public final float getScale() {
        // Reads the horizontal scale of suppMatrix alone, so 1 means the base fit regardless of
        // baseMatrix.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Return the bitmap matrix display-- init matrix is applied into display
     */
    protected Matrix getDisplayMatrix() {
        // Rebuilt on every call: the base transform first, then the user's changes on top in view
        // coordinates.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public Bitmap getClippedBitmap() {
        // Draws the whole view with its current matrix into a view-sized ARGB_8888 bitmap, then
        // cuts out the centred cropSize square. This needs a completed layout so the view size and
        // cropSize are non-zero.
        Bitmap viewBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(viewBitmap);
        draw(c);

        return Bitmap.createBitmap(viewBitmap, (getWidth() - cropSize) / 2,
                (getHeight() - cropSize) / 2, cropSize, cropSize);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout listener lets initBaseMatrix run once the view has a real width and height.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Retried on each layout until one pass finds a drawable; after that, layouts leave the
        // transform alone.
        if (!initialized)
            initBaseMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // handleTouch returns true on every path, so the view keeps receiving the whole event
        // stream.
        return gestureHandler.handleTouch(event);
    }
}
