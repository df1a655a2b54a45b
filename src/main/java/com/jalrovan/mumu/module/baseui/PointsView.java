/*
 * Shows one indicator per page and marks the selected one by setting state 1 on its
 * CustomFrameLayout, 0 on the rest. As a ViewPager page listener it follows onPageSelected;
 * setTotalPoints rebuilds the row only when the count changes.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;

/**
 * 当前选中的点描述.
 */
public class PointsView extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int pointCount = 0;

    private int selectedIndex = 0;

    private int pointLayoutId = R.layout.banner_point_view;

    public PointsView(Context context) {
        super(context);
        init();
    }

    public PointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        rebuildPoints();
    }

    private void setPointSelected(int index, boolean selected) {
        CustomFrameLayout pointView = (CustomFrameLayout) getChildAt(index);
        if (pointView == null)
            return;
        pointView.setState(selected ? 1 : 0);
    }

    /**
     * Rebuilds from scratch and hides the row, keeping its space, for one page or none;
     * selectedIndex is kept, so an index past the new count marks nothing.
     */
    private void rebuildPoints() {
        removeAllViews();
        if (pointCount <= 1) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < pointCount; ++i) {
            // With a null root the layout file's root layout parameters are not applied; addView
            // gives each point this layout's default ones.
            CustomFrameLayout pointFrame = (CustomFrameLayout) inflate(getContext(), pointLayoutId, null);
            pointFrame.setState(0);
            addView(pointFrame);
        }
        setPointSelected(selectedIndex, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setSelect(position);
    }

    /**
     * Unmarks the old index before marking the new; an index with no child is recorded but marks
     * nothing.
     */
    public void setSelect(int select) {
        if (select == selectedIndex)
            return;
        setPointSelected(selectedIndex, false);
        selectedIndex = select;
        setPointSelected(selectedIndex, true);
    }

    public void setTotalPoints(int size) {
        if (pointCount == size) {
            return;
        }
        pointCount = size;
        rebuildPoints();
    }

}
