/*
 * ViewPager whose touch interception tolerates an IllegalArgumentException thrown by the base
 * class.
 */
package com.jalrovan.mumu.ui.personalcenter.myalbum;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PhotoDisplayViewPager extends ViewPager {



    public PhotoDisplayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean re = false;
        // If the base call throws IllegalArgumentException, the stack trace is printed and false
        // is returned. The pager then does not intercept that event, and the exception does not
        // propagate.
        try{
            re = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return re;
    }
}
