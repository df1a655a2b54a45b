/*
 * Shows pages in a ViewPager with a row of dot indicators and advances them through a Handler that
 * posts autoScrollTask after 8000 ms. setData rebuilds the dots, installs a new CycleAdapter and
 * starts the timer; startCycle and stopCycle resume or pause it. The page-change listener, the
 * touch listener, the adapter and the runnable are each given this view.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;

import java.util.ArrayList;

public class ImageCycleView extends LinearLayout {

    private final long intervalMillis = 8000; // 8 seconds

    ViewPager viewPager = null;
    private ImageView dot = null;
    ImageView[] dots = null;
    int currentIndex = 0;
    private Context context;
    private ViewGroup indicatorContainer;
    private CycleAdapter adapter;
    private Handler handler = new Handler();

    private Runnable autoScrollTask = new CycleRunnable(this);

    public ImageCycleView(Context context) {
        super(context);
    }

    /**
     * Inflates the pager layout into this view and looks up the pager and the indicator container;
     * setData needs both, as well as the context stored here.
     */
    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.h_image_cycle_pager, this);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        viewPager.setOnTouchListener(new CycleTouchListener(this));

        indicatorContainer = (ViewGroup) findViewById(R.id.indicator_container);
    }

    final void startAutoScroll() {
        // Removing any pending post first leaves a single scheduled run, so repeated calls do not
        // stack up.
        stopAutoScroll();
        handler.postDelayed(autoScrollTask, intervalMillis);
    }

    final void stopAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
    }

    public void startCycle() {
        startAutoScroll();
    }

    public void setData(ArrayList views, ItemClickListener listener) {
        indicatorContainer.removeAllViews();
        int pageSize = views.size();
        dots = new ImageView[pageSize];
        // The same dimension sets each dot's width and height and its combined side margins; for
        // example, 15 px gives 15×15 dots with 7 px on each side.
        int radius = context.getResources().getDimensionPixelSize(R.dimen.common_dp5);
        if (pageSize > 1) {
            // 有多页的时候才显示小点
            for (int i = 0; i < pageSize; i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(radius, radius);
                dot = new ImageView(context);
                params.setMargins(radius / 2, 0, radius / 2, 0);
                dot.setLayoutParams(params);
                dots[i] = dot;
                // 初始默认选中第一个点
                if (i == 0) {
                    dots[i].setBackgroundResource(R.drawable.indicator_cur);
                } else {
                    dots[i].setBackgroundResource(R.drawable.indicator_other);
                }
                indicatorContainer.addView(dots[i]);
            }
        }

        adapter = new CycleAdapter(this, context, views, listener);
        viewPager.setAdapter(adapter);

        startAutoScroll();
    }

    public void stopCycle() {
        stopAutoScroll();
    }
}
