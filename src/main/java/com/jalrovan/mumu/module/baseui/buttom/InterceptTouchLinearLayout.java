/*
 * LinearLayout that either claims every touch gesture from its children or, when not intercepting,
 * reports each event reaching its interception step to an optional listener and then defers to the
 * default decision.
 */
package com.jalrovan.mumu.module.baseui.buttom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterceptTouchLinearLayout extends LinearLayout implements TouchInterceptable {

    /**
     * While true, every gesture is taken from the children and the listener is not notified.
     */
    private boolean intercepting = false;
    private TouchListener touchListener = null;

    public InterceptTouchLinearLayout(Context context) {
        super(context);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercepting) {
            // Returning true routes the current gesture's later events to this layout's own
            // onTouchEvent instead of its children.
            return true;
        } else {
            if (touchListener != null)
                touchListener.onTouch(ev);
            return super.onInterceptTouchEvent(ev);
        }
    }

}
