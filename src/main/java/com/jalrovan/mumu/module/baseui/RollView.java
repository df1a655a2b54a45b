/*
 * Adds views from a RollAdapter one at a time, cycling through its positions, and stacks them
 * vertically. addNextView keeps each new view in addedViews and registers a RollPreDrawListener
 * for it. animateItems offsets each kept view by its list position times its own height.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.third.easing.BaseEasingMethod;

import java.util.ArrayList;

/**
 * 依次添加并滚动显示子View的布局
 *
 */
public class RollView extends RelativeLayout {

    private int visibleCount = 2;
    private int intervalMillis = 4000; // 4 seconds.
    private RollAdapter adapter;

    ArrayList addedViews = new ArrayList();
    public int offset = 0;
    private View currentView = null;
    private boolean paused = false;
    boolean stopped = false;
    private int nextIndex = 0;

    public RollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(RollAdapter adapter) {
        this.adapter = adapter;
    }

    final void animateItems() {
        int height;

        for (int i = 0; i < addedViews.size(); i++) {
            View view = (View) addedViews.get(i);
            height = view.getHeight();
            // Example: with views 40 px tall, the first three sit at 0, 40 and 80 px.
            com.animation.view.ViewProperties.setTranslationY(view, i * height);
        }

    }

    public void addNextView() {
        if (stopped)
            return;

        // 如果越界，重新开始
        if (nextIndex == adapter.getCount()) {
            nextIndex = 0;
        }

        // 在RollView中添加下一个子View
        View view = adapter.getView(nextIndex++);

        addedViews.add(view);
        addView(view);
        view.getViewTreeObserver().addOnPreDrawListener(new RollPreDrawListener(this, view));
    }

    BaseEasingMethod.EasingListener easingListener = new RollEasingListener(this);
}
