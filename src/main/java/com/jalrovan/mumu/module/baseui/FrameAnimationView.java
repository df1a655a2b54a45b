/*
 * Plays a sequence of image files by drawing the current imagePath, scaled to cover the view and
 * centred. setFrames or setFrameFile store the path list and an optional loader; start hands
 * playback to a FrameAnimationHandler by clearing messages 0 and 1, notifying the listener and
 * posting message 0, and stop removes those messages and reports the end. Every onDraw decodes the
 * path again, and postRedraw lets redraws be requested from any thread.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.util.List;

/**
 * 帧动画播放类.
 */
public class FrameAnimationView extends View {
	
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	// 根据@setFrames进行设置值
	List frames = null;
	String imagePath = null;
	private Bitmap bitmap = null;
	private BitmapLoader loader = null;

	int currentFrame = 0;
	
	private Handler handler = null;
	int frameInterval = 83;

	boolean running = false;

	SpriteAnimationListener spriteAnimationListener = null;

	/**
	 * Frees the decoded bitmap when the view leaves the window; a later draw decodes again, since
	 * loadBitmap reloads on every call.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
	}

	public FrameAnimationView(Context context)
	{
		super(context);
		initPaint();
	}
	
	public FrameAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public FrameAnimationView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		drawFrame(canvas, imagePath);
	}

	private void drawFrame(final Canvas canvas, final String imagePath) {
		if (loadBitmap(imagePath)) {
			int width = getWidth();
			int height = getHeight();

			// The ratios use the view width and height. The larger one is used, so the bitmap covers
			// the whole view and is centred by the offsets below.
			float wRatio = width * 1.0f / (bitmap.getWidth());
			// For example, a 100x100 view with a 50x200 bitmap gives ratios 2 and 0.5; ratio 2 draws it
			// as 100x400, shifted up to centre it vertically.
			float hRatio = height * 1.0f / (bitmap.getHeight());
			float ratio = Math.max(wRatio, hRatio);
			float newWidth = ratio * bitmap.getWidth();
			float newHeight = ratio * bitmap.getHeight();
			RectF dest = new RectF(0, 0, newWidth, newHeight);

			// Both offsets are zero or negative, because the larger ratio makes each drawn side at
			// least as large as the view.
			float xMove = (width - newWidth) / 2;
			float yMove = (height - newHeight) / 2;
			dest.offset(xMove, yMove);
			canvas.drawBitmap(bitmap, null, dest, paint);
		}
	}

	/**
	 * Returns false for a null path and otherwise decodes on each call. With a loader, its result
	 * simply replaces the field and the old bitmap is not recycled here; without one, any
	 * Throwable from decoding leaves the field null, and the previous bitmap is recycled only
	 * after the field has been replaced.
	 */
	private boolean loadBitmap(String imagePath) {
		if (imagePath == null) {
			return false;
		}
		
		if (loader != null) {
			bitmap = loader.load(imagePath);
		} else {
			Bitmap oldBitmap = bitmap;
			
			try {
				LogUtils.logAuto(imagePath);
				
				bitmap = BitmapFactory.decodeFile(imagePath);
			} catch (Throwable e) {
				e.printStackTrace();
				bitmap = null;
			}
			if (oldBitmap != null && !oldBitmap.isRecycled()) {
				oldBitmap.recycle();
			}
		}
		
		return bitmap != null;
	}

	private void initPaint()
	{
		paint.setAntiAlias(true);
	}
	
	/**
	 * invalidate must run on the main thread, so any other thread uses postInvalidate, which
	 * queues the redraw there.
	 */
	final void postRedraw() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			invalidate();
		}
		else {
			postInvalidate();
		}
	}

	public void setSpriteAnimationListener(SpriteAnimationListener l)
	{
		this.spriteAnimationListener = l;
	}

	/**
	 * Does nothing until a non-empty frame list is set. Removing messages 0 and 1 first means a
	 * restart leaves no earlier queued message alongside the new one.
	 */
	public synchronized void start() {
		if (frames == null || frames.isEmpty()) {
			return;
		}
		if (handler == null) {
			// Created once, bound to the looper of the thread that first calls start; later starts
			// reuse it.
			handler = new FrameAnimationHandler(this, Looper.myLooper());
		}
		
		handler.removeMessages(0);
		handler.removeMessages(1);
		
		if (spriteAnimationListener != null)
		{
			spriteAnimationListener.onAnimationStart();
		}
		handler.sendEmptyMessage(0);
	}
	
	public synchronized void setFrameFile(List framesPaths) {
		setFrames(framesPaths, null);
	}
	
	/**
	 * Only stores the references; playback is neither restarted nor redrawn, so start must be
	 * called afterwards. A null loader selects decoding straight from the file.
	 */
	public synchronized void setFrames(List framesPaths, BitmapLoader bitmapLoader) {
		try {
			this.frames = framesPaths;
			
			this.loader = bitmapLoader;
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
	}

	/**
	 * Before start has created the handler only the listener can be notified; passing false stops
	 * without calling onAnimationEnd.
	 */
	public synchronized void stopInternal(boolean notify) {
		if (handler != null) {
			handler.removeMessages(0);
			handler.removeMessages(1);
		}
		if (notify && spriteAnimationListener != null) {
			spriteAnimationListener.onAnimationEnd();
		}
	}
	
	public void stop() {
		stopInternal(true);
	}

	public SpriteAnimationListener getSpriteAnimationListener() {
		return spriteAnimationListener;
	}
}
