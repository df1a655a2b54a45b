/*
 * RelativeLayout that shows each touch event reaching its interception step to an optional
 * listener, then leaves interception to RelativeLayout's default behavior.
 */
package com.jalrovan.mumu.module.baseui.buttom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptTouchRelativeLayout extends RelativeLayout implements TouchInterceptable {

    private TouchListener touchListener = null;

    public InterceptTouchRelativeLayout(Context context) {
        super(context);
    }

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The listener only observes and cannot change whether the layout intercepts. Events sent
        // straight to onTouchEvent after an interception don't pass through here.
        if (touchListener != null)
            touchListener.onTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }
}
