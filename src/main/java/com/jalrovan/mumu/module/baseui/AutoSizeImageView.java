/*
 * Resizes an image view before each draw so that it shows its drawable at a fixed width and at the
 * drawable's own aspect ratio. The width is the int from
 * ModuleHub.getAppModule().getPrivilegeModule(), and the height comes from the drawable's
 * intrinsic size. The image is stretched with FIT_XY and the size is applied as RelativeLayout
 * params. The pre-draw listener is registered on construction and on attach, and removed on
 * detach.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.bean.module.ModuleHub;

public class AutoSizeImageView extends ImageView implements ViewTreeObserver.OnPreDrawListener {
    public AutoSizeImageView(Context context) {
        super(context);
        this.registerPreDrawListener();
    }

    public AutoSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.registerPreDrawListener();

    }

    public AutoSizeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.registerPreDrawListener();
    }

    /**
     * Removing before adding leaves at most one registration of this view, since both the
     * constructors and onAttachedToWindow call this.
     */
    public void registerPreDrawListener() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerPreDrawListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered here so a detached view is no longer called back before draws.
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        // Without a drawable there is no intrinsic size to scale by, so the draw goes ahead
        // unchanged.
        if (getDrawable() == null) {
            return true;
        }
        // Example: a target width of 720 and a 360 by 200 drawable give 720 / 360 * 200 = 400.0,
        // so the height becomes 400 px.
        double d = ModuleHub.getAppModule().getPrivilegeModule() / (double) getDrawable().getIntrinsicWidth() * getDrawable().getIntrinsicHeight();
        setScaleType(ScaleType.FIT_XY);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(ModuleHub.getAppModule().getPrivilegeModule(), (int) d);
        // Only a changed size asks for a new layout: the same params set on every pre-draw would
        // lay the view out again for ever.
        if (getLayoutParams() == null || getLayoutParams().width != linearParams.width
                || getLayoutParams().height != linearParams.height) {
            setLayoutParams(linearParams);
        }
        // Returning true lets the current draw proceed even when new params were just set.
        return  true;
    }
}
