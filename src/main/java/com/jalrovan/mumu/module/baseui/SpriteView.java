/*
 * Plays a frame animation from a sprite sheet described by a JSON atlas. loadAtlas parses the meta
 * block and the frames array into a SpriteAtlas and selects the first frame. onDraw decodes the
 * sheet file lazily and draws the current frame scaled to cover the view. start and
 * cancelAnimation control playback through an AnimationHandler using messages 0 and 1 on a looper,
 * and postRedraw requests a redraw from any thread. loadAtlas, start and cancelAnimation are
 * synchronized on the view.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jalrovan.mumu.bean.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sprite动画。
 */
public class SpriteView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Replaced only by a loadAtlas call that parses; start does nothing while this is null.
     */
    SpriteAtlas atlas = null;
    /**
     * The frame onDraw draws; a null frame draws nothing.
     */
    SpriteFrame currentFrame = null;
    private Bitmap bitmap = null;
    /**
     * Prepended to meta.image to form the sheet's file path; it is never null and stays empty when
     * unset.
     */
    private String bitmapPrefix = "";

    int currentIndex = 0;//当前展示的是第几帧.

    /**
     * Created on the first start, bound to that thread's looper, and reused afterwards.
     */
    private Handler handler = null;

    public SpriteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public SpriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SpriteView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
    }

     int frameDelay = 83;
     boolean running = false;

    SpriteAnimationListener2 animationListener = null;


    /**
     * Keeps only the digits of a frame file name, so "walk_012.png" gives 12; a name with no
     * digits, or a number too large for an int, falls into the catch and gives 0.
     */
    private int parseDigits(String value) {
        int ret = 0;
        try {
            ret = Integer.valueOf(value.replaceAll("[^0-9]", ""));
        } catch (Exception ex) {
            LogUtils.logThrowable(ex);
        }
        return ret;
    }

    /**
     * A missing w or h is read as 0 through optInt.
     */
    private Point parseSize(JSONObject json) {
        Point point = new Point();
        point.set(json.optInt("w"), json.optInt("h"));
        return point;
    }

    /**
     * Turns x, y, w and h into edges, so x 10, y 20, w 30, h 40 gives (10, 20, 40, 60).
     */
    private Rect parseRect(JSONObject json) {
        Rect rect = new Rect();
        int x = json.optInt("x");
        int y = json.optInt("y");
        rect.set(x, y, x + json.optInt("w"), y + json.optInt("h"));
        return rect;
    }

    /**
     * Each edge is scaled, then truncated toward zero.
     */
    private Rect scaleRect(Rect rect, float scale) {
        return new Rect((int) (rect.left * scale), (int) (rect.top * scale), (int) (rect.right * scale), (int) (rect.bottom * scale));
    }

    /**
     * Each meta key is read with a get method, so a missing key throws JSONException and fails the
     * whole load.
     */
    private SpriteMeta parseMeta(JSONObject json) throws JSONException {
        SpriteMeta meta = new SpriteMeta(this);
        meta.app = json.getString("app");
        meta.version = json.getString("version");
        meta.image = json.getString("image");
        meta.format = json.getString("format");
        meta.size = parseSize(json.getJSONObject("size"));
        meta.scale = (float) json.getDouble("scale");
        meta.smartUpdate = json.getString("smartupdate");
        return meta;
    }

    /**
     * The frame index comes from the digits in the file name, not from the frame's place in the
     * array.
     */
    private SpriteFrame parseFrame(JSONObject json) throws JSONException {
        SpriteFrame frame = new SpriteFrame(this);
        frame.fileName = json.getString("filename");
        frame.frame = parseRect(json.getJSONObject("frame"));
        frame.rotated = json.getBoolean("rotated");
        frame.trimmed = json.getBoolean("trimmed");
        frame.spriteSourceRect = parseRect(json.getJSONObject("spriteSourceSize"));
        frame.sourceSize = parseSize(json.getJSONObject("sourceSize"));
        frame.pivot = parseSize(json.getJSONObject("pivot"));
        frame.index = parseDigits(frame.fileName);
        return frame;
    }

    private SpriteAtlas parseAtlas(JSONObject json) throws JSONException {
        SpriteAtlas atlas = new SpriteAtlas(this);
        atlas.meta = parseMeta(json.getJSONObject("meta"));
        JSONArray frameArray = json.getJSONArray("frames");
        for (int i = 0; i < frameArray.length(); i++) {
            atlas.addFrame(parseFrame(frameArray.getJSONObject(i)));
        }
        return atlas;
    }


    /**
     * invalidate is called directly only on the main thread; from any other thread, postInvalidate
     * queues the redraw.
     */
    final void postRedraw() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {//第一次绘制时加载.
            // The sheet is decoded lazily, and again after each loadAtlas. A failed decode
            // leaves the bitmap null, so nothing is drawn.
            bitmap = BitmapFactory.decodeFile(getBitmapFile());
        }
        drawFrame(canvas, bitmap, currentFrame);
    }

    /**
     * Scales the frame's full source size by the larger of the two view-to-source ratios so it
     * covers the view, then centres it and lets the overflow be cropped. For a 200x100 view and a
     * 100x100 source, the scale is 2, the frame is 200x200 and top is -50. A trimmed frame is
     * drawn into its spriteSourceRect scaled the same way, and frame.frame picks the region of the
     * sheet.
     */
    private void drawFrame(Canvas canvas, Bitmap bitmap, SpriteFrame frame) {
        if (frame == null || bitmap == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float scale = Math.max((w * 1f) / frame.sourceSize.x, (h * 1f) / frame.sourceSize.y);
        float fw = frame.sourceSize.x * scale;// 原图宽乘以比例系数,
        float fh = frame.sourceSize.y * scale;// 原图高乘以比例系数
        int left = (int) ((w - fw) / 2);//绘制原图的X偏移量
        int top = (int) ((h - fh) / 2);//绘制原图的Y偏移量
        Rect targetRect = frame.trimmed ? scaleRect(frame.spriteSourceRect, scale) : new Rect(0, 0, (int) fw, (int) fh);
        targetRect.offset(left, top);
        canvas.drawBitmap(bitmap, frame.frame, targetRect, paint);
    }


    /**
     * Empty when no atlas is loaded; otherwise the image name, with the prefix in front when one
     * is set. Any exception, such as a missing meta, also gives the empty path.
     */
    private String getBitmapFile() {
        String ret = "";
        try {
            ret = (null == atlas) ? "" : TextUtils.isEmpty(bitmapPrefix) ? atlas.meta.image : bitmapPrefix + atlas.meta.image;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 加载动画
     *
     * @param json         Json内容
     * @param bitmapPrefix 图片前缀
     */
    public synchronized void loadAtlas(String json, String bitmapPrefix) {
        try {
            // Parsing into a local first means a JSONException leaves the previous atlas, prefix,
            // frame and bitmap untouched.
            SpriteAtlas tmpAtlas = parseAtlas(new JSONObject(json));
            tmpAtlas.prepare();
            this.atlas = tmpAtlas;
            // A null or empty prefix is stored as an empty string.
            if (!this.bitmapPrefix.equals(bitmapPrefix)) {
                if (TextUtils.isEmpty(bitmapPrefix))
                    this.bitmapPrefix = "";
                else
                    this.bitmapPrefix = bitmapPrefix;
            }
            // The new atlas may name another sheet image, so the cached bitmap is dropped and
            // onDraw reloads it from the new path.
            this.bitmap = null;

            // When there are no frames, the previous currentFrame stays.
            if (null != tmpAtlas && null != tmpAtlas.frames && !tmpAtlas.frames.isEmpty()) {
                this.currentFrame = (SpriteFrame) tmpAtlas.frames.get(0);
            }
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
    }

    public SpriteAnimationListener2 getSpriteAnimationListener() {
        return animationListener;
    }

    public void setSpriteAnimationListener(SpriteAnimationListener2 listener) {
        this.animationListener = listener;
    }

    /**
     * 停止动画。
     */
    public synchronized void cancelAnimation(boolean flag) {
        // Clears both message kinds so that no queued step runs; flag decides whether the listener
        // hears onAnimationCancel.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
        if (flag && null != animationListener) {
            animationListener.onAnimationCancel();
        }
    }


    /**
     * 开始动画
     */
    public synchronized void start() {
        // Without an atlas, nothing starts and the listener is not called.
        if (null != atlas) {
            if (handler == null) {
                handler = new AnimationHandler(this, Looper.myLooper());
            }
            // Pending messages are dropped before message 0 is sent, so calling start again leaves
            // only the new message 0 queued.
            handler.removeMessages(0);
            handler.removeMessages(1);
            if (null != animationListener) {
                animationListener.onAnimationStart();
            }
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 停止动画。
     */
    public void stop() {
        // Always notifies the listener of the cancel.
        cancelAnimation(true);
    }
}
