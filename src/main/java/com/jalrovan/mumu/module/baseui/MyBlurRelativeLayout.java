package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Layout that can use a blurred image of its background. It captures what is currently drawn in the window,
 * scales that down, blurs it and applies the result as the background of the layout.
 */
public class MyBlurRelativeLayout extends RelativeLayout
{
	/** Radius to blur by, given in dp and converted to scaled pixels in {@link #init()}. */
	int blurRadius = 30;
	/** Factor to scale the captured image by. */
	float downscale = 0.2f;
	private Canvas blurCanvas;
	private boolean blurEnabled;
	/** The image captured for the background. */
	private Bitmap blurBitmap;
	private Drawable originalBackground;
	private Rect visibleRect;
	private Matrix scaleMatrix;
	private Matrix invertMatrix;

	public MyBlurRelativeLayout(Context context) {
		super(context);
		init();
	}

	public MyBlurRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MyBlurRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Creates the matrices, canvas and rect used for capturing, and converts the blur radius to scaled pixels.
	 */
	private void init() {
		scaleMatrix = new Matrix();
		invertMatrix = new Matrix();
		blurCanvas = new Canvas();
		visibleRect = new Rect();
		// Done once: 30 dp at density 2 is 60 px, times 0.2 gives 12 px on the downscaled image.
		blurRadius = dpToPx(getContext(), blurRadius);
		blurRadius = Math.round(blurRadius * downscale);
	}

	public Bitmap captureView(final View view) {
		view.getGlobalVisibleRect(visibleRect);

		// Re-create our background bitmap with the scaled size, if necessary.
		// The width of the bitmap is rounded down to a multiple of 4.
		final int width = Math.max(Math.round(view.getWidth() * downscale) & ~3, 1);
		final int height = Math.max(Math.round(view.getHeight() * downscale), 1);
		if (blurBitmap == null || blurBitmap.getWidth() != width || blurBitmap.getHeight() != height) {
			blurBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// Scale from view size to bitmap size, so drawing the root view fills the small
			// bitmap.
			scaleMatrix.setScale((float) width / view.getWidth(), (float) height / view.getHeight());
			scaleMatrix.invert(invertMatrix);
		}

		// Shifts drawing so the view's on-screen top-left lands at the bitmap origin.
		final int[] windowOffset = new int[] {Math.min(0, view.getLeft()) + visibleRect.left, Math.min(0, view.getTop()) + visibleRect.top};
		final int dx = -windowOffset[0];
		final int dy = -windowOffset[1];

		// Undoes the save made on the previous capture so transforms do not pile up across calls.
		blurCanvas.restoreToCount(1);
		blurCanvas.setBitmap(blurBitmap);
		blurCanvas.setMatrix(scaleMatrix);
		blurCanvas.translate(dx, dy);
		blurCanvas.save();

		// Draws the whole window, including this layout, into the reused bitmap; the returned
		// bitmap is overwritten by the next capture.
		view.getRootView().draw(blurCanvas);

		return blurBitmap;
	}

	public void applyBlur() {
		captureView(this);
		// Kept before the background is replaced by the blurred image.
		originalBackground = getBackground();

		setBackgroundDrawable(new BitmapDrawable(ImageScaler.blur(blurBitmap, blurRadius, true)));
	}

	public void setBlurEnabled(boolean enable) {
		blurEnabled = enable;
	}
	
	@Override
	public void setBackground(Drawable drawable){
		setBackgroundDrawable(drawable);
	}

}
