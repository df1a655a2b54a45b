/*
 * Extends ViewPager so that it takes over a touch gesture as soon as the finger moves past the
 * system touch slop in any direction.
 */
package com.jalrovan.mumu.ui.personalcenter.info.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class DispatchViewPager extends ViewPager {

    private int downX = 0;
    private int downY = 0;
    private int touchSlop;

    public DispatchViewPager(Context context) {
        super(context);
        initTouchSlop(context);
	}

    public DispatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
	}

    private void initTouchSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The scaled slop is in pixels for this device, which matches the raw pixel coordinates
        // compared below.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw screen coordinates are stored so that later moves are measured from where
                // the finger went down.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // A move past the slop on either axis is intercepted; for example, with a slop of
                // 8 px, a drag of 10 px sideways or down takes the gesture from the child views.
                if (Math.abs(ev.getRawX() - downX) > touchSlop)
                    return true;
                if (Math.abs(ev.getRawY() - downY) > touchSlop)
                    return true;
                break;
            }
		}
        return super.onInterceptTouchEvent(ev);
	}
}
