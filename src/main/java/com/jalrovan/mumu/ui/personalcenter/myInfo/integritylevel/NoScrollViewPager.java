/*
 * A ViewPager whose swipe paging can be switched off; the activity locks it so pages change only
 * through the tab labels.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean swipeLocked = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLocked(boolean swipeLocked) {
        this.swipeLocked = swipeLocked;
    }

    /**
     * While locked, neither intercepting nor handling touches lets the pager move, yet
     * setCurrentItem still changes pages from code; unlocked by default.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if(this.swipeLocked)
            return false;
        else
            return super.onInterceptTouchEvent(arg0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        if(this.swipeLocked)
            return false;
        else
            return super.onTouchEvent(arg0);
    }
}
