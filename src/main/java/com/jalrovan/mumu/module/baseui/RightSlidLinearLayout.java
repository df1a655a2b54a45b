/*
 * Wraps an activity's whole content so that a fast rightward swipe closes it. attachToActivity
 * moves the decor's first child inside this layout, and onLayout gathers the ViewPagers below it.
 * onInterceptTouchEvent takes over rightward moves unless they start on a pager past its first
 * page. onTouchEvent then tracks speed and calls closeActivity on release when distance, direction
 * and speed pass. Both handlers share downX and downY, because an intercepted gesture reaches
 * onTouchEvent only after its down event was recorded in interception.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.bean.module.ModuleHub;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 向右滑动关闭Activity
 *
 */
public class RightSlidLinearLayout extends LinearLayout {
    private VelocityTracker velocityTracker;
    private BaseActivity activity;
    private int touchSlop;// 滑动误差值
    private int downX = 0;
    private int downY = 0;

    private int deltaX = 0;
    private int deltaY = 0;

    /**
     * 布局中的所有ViewPager
     */
    private List pagers = new LinkedList();

    public RightSlidLinearLayout(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public RightSlidLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    /**
     * Returns the first pager whose window-space rectangle, built from getLocationInWindow and its
     * measured size, contains the event's view-relative x and y. Returns null for a null or empty
     * list.
     */
    private ViewPager findPagerAt(List pagers, MotionEvent ev) {
        if (pagers == null || pagers.size() == 0)
            return null;
        Rect rect = new Rect();
        int location[] = new int[2];
        Iterator iterator = pagers.iterator();
        while (iterator.hasNext()) {
            ViewPager pager = (ViewPager) iterator.next();
            pager.getLocationInWindow(location);
            rect.set(location[0], location[1], location[0] + pager.getMeasuredWidth(), location[1] + pager.getMeasuredHeight());
            if (rect.contains((int) ev.getX(), (int) ev.getY()))
                return pager;
        }

        return null;
    }

    /**
     * 释放资源
     */
    private void releaseVelocityTracker() {
        // Recycles the tracker and clears the field so that the next onTouchEvent obtains a new
        // one; callers must ensure it is non-null.
        velocityTracker.recycle();
        velocityTracker = null;
    }

    private void initTouchSlop(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 找出所有的ViewPager
     *
     * @param list   查找后输出的result
     * @param parent 要查找的root viewgroup
     */
    private void collectPagers(List list, ViewGroup parent) {
        // Walks depth-first, appending each ViewPager it finds and not looking inside a pager's
        // own children.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (view instanceof ViewPager) {
                list.add(view);
            } else if (view instanceof ViewGroup)
                collectPagers(list, (ViewGroup) view);
        }

    }

    /**
     * 计算滚动速率 即手势移动速度
     */
    private int getScrollVelocity() {
        // Units of 1000 give pixels per second; the absolute value makes flicks of -1500 and 1500
        // both return 1500.
        velocityTracker.computeCurrentVelocity(1000);
        return Math.abs((int) velocityTracker.getXVelocity());
    }

    /**
     * 绑定到Activity,只需调用这一个方法就好了 慎重修改!!!
     */
    public void attachToActivity(BaseActivity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decorChild.setBackgroundResource(background);
        // The child must leave the decor before addView, because a view that still has a parent
        // cannot be added elsewhere; the decor's first child is expected to be a ViewGroup.
        decor.removeView(decorChild);
        addView(decorChild);
        decor.addView(this);
    }

    /**
     * 当检测到右滑动的手势同时 当前item是第一个item 就进行事件拦截
     */
    public boolean onInterceptTouchEvent(MotionEvent event) {


        /**
         * 当触摸ViewPager并且处在第一页 或者 触摸其他非ViewPager 时
         *  右滑动手势会被拦截
         */
        ViewPager child = findPagerAt(pagers, event);
        // A touch on a pager that is not on its first page goes through normal dispatch, so the
        // pager can swipe back.
        if (child != null && child.getCurrentItem() != 0)
            return super.onInterceptTouchEvent(event);


        /**
         * 非右滑动事件不拦截
         * */
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                int absX = moveX - downX;
                int absY = moveY - downY;
                // 可认为是向右的滑动手势,截取触摸移动事件
                if (absX > touchSlop && Math.abs(absY) < touchSlop)
                    return true;
                break;
        }

        return super.onInterceptTouchEvent(event);
    }

    /**
     * 布局变化时收集所有ViewPager
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed)
            collectPagers(pagers, this);
    }

    /**
     * 根据手势 关闭Activity
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null)
            velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) event.getRawX();
                int moveY = (int) event.getRawY();
                deltaX = moveX - downX;
                deltaY = moveY - downY;
                break;
            case MotionEvent.ACTION_UP:
                downX = 0;
                downY = 0;
                /**
                 * 满足关闭Activity的条件  关闭Activity
                 * */
                if (deltaX > ModuleHub.getAppModule().getPrivilegeModule() / 20 && deltaX > Math.abs(deltaY) * 2 && getScrollVelocity() > 1000) {
                    activity.closeActivity();
                    break;
                }

                deltaX = 0;
                deltaY = 0;
                releaseVelocityTracker();
                break;
        }
        // Returning true consumes every event, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }
}
