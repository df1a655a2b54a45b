/*
 * A Dialog whose size and animation are stored by chained setters and only applied when setView
 * attaches content; setView then shows the dialog at once. Sizes can be given in pixels or as
 * fractions of the default display's width and height. Both constructors cache the window and its
 * LayoutParams, and setView edits that same params object and writes it back. dismissSafely hides
 * and dismisses the dialog, logging any exception instead of throwing it.
 */
package com.jalrovan.mumu.module.baseui;

import com.jalrovan.mumu.R;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalrovan.mumu.bean.log.LogUtils;

public class CustomDialog extends Dialog {

    private CustomDialog self;
    private WindowManager.LayoutParams layoutParams;
    private Window window;
    /**
     * In pixels; 0 leaves the window's width as the theme set it, and any other value, negative
     * LayoutParams constants included, is written to the window.
     */
    private int width;
    /**
     * In pixels; only values above 0 are used, and anything else becomes WRAP_CONTENT.
     */
    private int height;
    /**
     * -1 means no animation is set; setAnimStyle(0) stores 0, which is then passed to
     * setWindowAnimations.
     */
    private int animStyle = -1;
    private Context context;
    private View contentView;

    public CustomDialog(Context context) {
        super(context, R.style.Theme_muTransparent);
        this.context = context;
        self = this;

        window = self.getWindow();
        layoutParams = window.getAttributes();
    }

    /**
     * 构造方法
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        self = this;

        window = self.getWindow();
        layoutParams = window.getAttributes();

    }

    public CustomDialog setWidthRatio(double ratio) {
        DisplayMetrics metrics = getScreenMetrics();
        // Truncates the product: a ratio of 0.5 on a 1080-pixel width gives 540.
        width = (int) ((float) metrics.widthPixels * ratio);
        return this;
    }

    public CustomDialog setSizeRatio(double widthRatio, double heightRatio) {
        DisplayMetrics metrics = getScreenMetrics();
        // Overwrites both fields, so a width or height set earlier by setWidthRatio or
        // setHeightRatio is replaced.
        setSize((int) (metrics.widthPixels * widthRatio), (int) (metrics.heightPixels * heightRatio));
        return this;
    }

    public CustomDialog setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CustomDialog setAnimStyle(int resid) {
        this.animStyle = resid;
        return this;
    }

    public View inflateView(int resource) {
        // Inflated with no parent, so the root element's layout_ attributes are not applied;
        // setView then shows the dialog.
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(resource, null);
        setView(contentView);
        return contentView;
    }

    public void setView(View contentView) {
        this.contentView = contentView;
        // Content goes in first, window attributes follow and show comes last, so every size,
        // height or animation setter has to run before this call.
        self.setContentView(contentView);

        if (animStyle != -1) {
            window.setWindowAnimations(animStyle);
        }
        if (width != 0) {
            layoutParams.width = width;
        }

        if (height > 0) {
            layoutParams.height = height;
        } else {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        // Writes back the cached params object, so edits made by earlier setView calls are still
        // in it.
        window.setAttributes(layoutParams);

        try {
            self.show();
        } catch (Exception e) {
        }
    }

    public CustomDialog setHeightRatio(double ratio) {
        DisplayMetrics metrics = getScreenMetrics();
        height = (int) ((float) metrics.heightPixels * ratio);
        return this;
    }

    public DisplayMetrics getScreenMetrics() {
        // Builds a fresh DisplayMetrics on each call, filled from the window manager's default
        // display.
        WindowManager manager = self.getWindow().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics;
    }

    public void dismissSafely() {
        try {
            hide();
            dismiss();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * The three methods below are alternate names that delegate to the setters above.
     */
    public CustomDialog setWidthScale(double ratio) {
        return setWidthRatio(ratio);
    }

    public CustomDialog setHeightScale(double ratio) {
        return setHeightRatio(ratio);
    }

    public CustomDialog setAnimationStyle(int resid) {
        return setAnimStyle(resid);
    }

    /**
     * Applies a dialog theme's window background and dim to this already created dialog.
     */
    public CustomDialog setStyle(int themeResId) {
        // Index 0 of the result is windowBackground and index 1 is backgroundDimEnabled; the reads
        // below depend on this order.
        android.content.res.TypedArray a = context.obtainStyledAttributes(themeResId,
                new int[]{android.R.attr.windowBackground, android.R.attr.backgroundDimEnabled});
        window.setBackgroundDrawable(a.getDrawable(0));
        // Dim is only ever cleared here, never added; a theme without the attribute reads as true
        // and leaves the flag as it is.
        if (!a.getBoolean(1, true)) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The TypedArray is recycled once both values are read and must not be used after this.
        a.recycle();
        return this;
    }
}
