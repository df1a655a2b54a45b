/*
 * Draws a horizontally scrolling row of tabs with a sliding indicator. Tabs live in tabContainer.
 * As the pager moves, PageChangeListener writes currentPage and positionOffset; the strip then
 * places the indicator between the current label and the next, scrolls to keep it in view and
 * redraws. In draw, the indicator is painted over the tabs, and the labels around the current page
 * are painted again in the indicator text color, clipped to the indicator, so only text under it
 * changes color.
 */
package com.jalrovan.mumu.third.categorytabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class CategoryTabStrip extends HorizontalScrollView {
    ViewPager viewPager;
    int pageCount;

    private final PageChangeListener pageChangeListener;
    int currentPage; // 当前页签下标
    float positionOffset; // 页签的偏移百分比

    private int tabPadding;
    private Drawable indicator;    //页签位置对应的响应闪动块显示样式
    /**
     * Last scroll target chosen by scrollToSelectedTab; it scrolls only when a new target differs.
     */
    private int scrollOffset;

    /**
     * Three drawables cover the tabs before, at and after currentPage, the only ones draw
     * repaints.
     */
    private TextDrawable[] textDrawables;
    private Rect bounds;
    private LayoutInflater inflater;

    LinearLayout tabContainer;
    private LinearLayout.LayoutParams tabLayoutParams;

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        pageChangeListener = new PageChangeListener(this);

        currentPage = 0;
        positionOffset = 0f;
        tabPadding = 10;
        scrollOffset = 0;

        inflater = LayoutInflater.from(context);
        textDrawables = new TextDrawable[3];
        for (int i = 0; i < textDrawables.length; i++) {
            textDrawables[i] = new TextDrawable(getContext());
        }

        bounds = new Rect();

        setFillViewport(true);
        setWillNotDraw(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(0);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        addView(tabContainer);
        tabPadding = ((int) TypedValue.applyDimension(1, this.tabPadding, getResources().getDisplayMetrics()));
        // Width 0 with weight 1 makes tabs laid out with these params share the container width
        // equally.
        tabLayoutParams = new LinearLayout.LayoutParams(0, -1);
        tabLayoutParams.weight = 1f;
        indicator = getResources().getDrawable(R.drawable.tab_indicator);
    }

    /**
     * Child width minus visible width plus horizontal padding, never below 0; e.g. 1200 wide
     * content in a 720 wide view without padding gives 480.
     */
    final int getMaxScrollX() {
        if (getChildCount() > 0) {
            return Math.max(0, getChildAt(0).getWidth() - getWidth() + getPaddingLeft() + getPaddingRight());
        }
        return 0;
    }

    final void scrollToSelectedTab(int position, int offset) {
        if (this.pageCount == 0) {
            return;
        }
        calculateIndicatorBounds(this.bounds);
        int offsetX = this.scrollOffset;
        // Scrolls so the indicator sits tabPadding inside whichever edge it crossed; e.g. scrollX
        // 0, width 720, tabPadding 20 and right edge 760 give 760 - 720 + 20 = 60.
        if (this.bounds.left < getScrollX() + this.tabPadding) {
            offsetX = this.bounds.left - this.tabPadding;
        } else if (this.bounds.right > getScrollX() + getWidth() - this.tabPadding) {
            offsetX = this.bounds.right - getWidth() + this.tabPadding;
        }
        if (offsetX != this.scrollOffset) {
            this.scrollOffset = offsetX;
            scrollTo(offsetX, 0);
        }
    }

    private void calculateIndicatorBounds(Rect rect) {
        ViewGroup tab = (ViewGroup) this.tabContainer.getChildAt(this.currentPage);
        if (tab == null) {
            // With no tab at currentPage the rect keeps its previous bounds.
            return;
        }
        TextView label = (TextView) tab.findViewById(R.id.category_label);
        float left = (tab.getLeft() + label.getLeft());
        float right = left + label.getWidth();
        // Mid-swipe, both edges move linearly toward the next label; e.g. left 100, next left 300
        // and offset 0.25 give 150.
        if (this.positionOffset > 0.0F && this.currentPage < this.pageCount - 1) {
            ViewGroup nextTab = (ViewGroup) this.tabContainer.getChildAt(1 + this.currentPage);
            TextView nextLabel = (TextView) nextTab.findViewById(R.id.category_label);
            float nextLeft = (nextTab.getLeft() + nextLabel.getLeft());
            left = (left * (1.0F - this.positionOffset) + this.positionOffset * nextLeft);
            right = (right * (1.0F - this.positionOffset) + this.positionOffset * (nextLeft + nextLabel.getWidth()));
        }
        rect.set(getPaddingLeft() + (int) left, getPaddingTop() + (tab.getTop() + label.getTop()),
                getPaddingLeft() + (int) right,
                getPaddingTop() + (tab.getTop() + label.getTop() + label.getHeight()));
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs first so the indicator and the recolored text land on top of the tabs.
        super.draw(canvas);
        calculateIndicatorBounds(this.bounds);
        if (this.indicator != null) {
            this.indicator.setBounds(this.bounds);
            this.indicator.draw(canvas);
        }
        for (int i = 0; ; i++) {
            if (i >= this.tabContainer.getChildCount()) {
                return;
            }
            // Only tabs currentPage-1 to currentPage+1 are repainted, which maps i - currentPage +
            // 1 onto indexes 0 to 2 of textDrawables.
            if ((i < -1 + this.currentPage) || (i > 1 + this.currentPage)) {
                continue;
            }
            ViewGroup tab = (ViewGroup) this.tabContainer.getChildAt(i);
            TextView label = (TextView) tab.findViewById(R.id.category_label);
            if (label == null) {
                continue;
            }
            TextDrawable textDrawable = this.textDrawables[(i - this.currentPage + 1)];
            int saveCount = canvas.save();
            calculateIndicatorBounds(this.bounds);
            // The clip limits the recolored text to the indicator; restoreToCount below drops it
            // before the next tab.
            canvas.clipRect(this.bounds);
            textDrawable.setText(label.getText());
            textDrawable.setTextSize(0, label.getTextSize());
            textDrawable.setTextColor(getResources().getColor(R.color.category_indicator_text_color));
            // Centers the text drawable on the label, using its intrinsic size from the text just
            // set.
            int left = tab.getLeft() + label.getLeft() + (label.getWidth() - textDrawable.getIntrinsicWidth()) / 2 + getPaddingLeft();
            int top = tab.getTop() + label.getTop() + (label.getHeight() - textDrawable.getIntrinsicHeight()) / 2 + getPaddingTop();
            textDrawable.setBounds(left, top, left + textDrawable.getIntrinsicWidth(),
                    top + textDrawable.getIntrinsicHeight());
            textDrawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
