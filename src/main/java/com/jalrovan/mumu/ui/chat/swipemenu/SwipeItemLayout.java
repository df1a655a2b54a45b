/*
 * Lays out one list row as a content view with a left panel hidden off its left edge and a right
 * menu hidden past its right edge, and slides the content to reveal one of them. menuState records
 * which side is open; onLayout places children for that state, while layoutLeftMenuAt and
 * layoutRightMenuAt move them to an exact offset during drags and animations. Three scrollers
 * drive 350 ms animations, and computeScroll reads the one matching the current state and
 * re-invalidates until it finishes. SwipeListView feeds right-side touches through handleTouch;
 * the adapter and list open or close the left panel.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

import android.content.Context;
import android.support.v4.widget.ScrollerCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Desc:  ListView的item 的左右滑菜单
 */
public class SwipeItemLayout extends FrameLayout {

    private ScrollerCompat expandScroller;
    private ScrollerCompat collapseScroller;
    private ScrollerCompat resetScroller;

    private int menuState = 0;  //0 初始化 1 右侧菜单打开 2左侧菜单打开
    private float downX;
    /**
     * Content shift captured when a right-menu close starts; computeScroll subtracts collapse
     * progress from it.
     */
    private int scrollStartX;

    private boolean swipeEnabled = true; //是否启用左侧菜单

    private View rightMenu;
    private View leftMenu;
    private View contentView;

    private SwipeItemLayout(Context context) {
        this(context, null);
    }

    private SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(View content, View right, View left, boolean menuOpen) {
        this(content.getContext());
        contentView = content;
        rightMenu = right;
        leftMenu = left;
        // Starting in state 2 makes the first onLayout place the left panel already shown.
        if (menuOpen) {
            menuState = 2;
        }
        initViews();
    }

    /**
     * 左侧菜单展开时内容的layout方法
     */
    private void layoutLeftMenuAt(int offset) {
        // Offset is clamped to [-leftWidth, 0] and the content moves right by -offset; with a 105
        // px panel, -105 puts the panel at 0..105 and the content at 105..width+105.
        if (offset > 0) {
            offset = 0;
        }
        if (offset < -leftMenu.getWidth()) {
            offset = -leftMenu.getWidth();
        }

        contentView.layout(-offset, 0, getMeasuredWidth() - offset, contentView.getMeasuredHeight());
        leftMenu.layout(-leftMenu.getMeasuredWidth() - offset, 0, -offset, contentView.getMeasuredHeight());
    }

    /**
     * 右侧菜单展开时内容的layout方法
     */
    private void layoutRightMenuAt(int offset) {
        // Offset is clamped to [0, rightWidth] and the content moves left by it; with a 210 px
        // menu, 100 puts the content at -100..width-100 and the menu at width-100..width+110.
        if (offset > rightMenu.getWidth()) {
            offset = rightMenu.getWidth();
        }

        if (offset < 0) {
            offset = 0;
        }
        contentView.layout(-offset, 0, getMeasuredWidth() - offset, contentView.getMeasuredHeight());
        rightMenu.layout(getMeasuredWidth() - offset, 0, getMeasuredWidth() + rightMenu.getMeasuredWidth() - offset,
                contentView.getMeasuredHeight());
    }

    /**
     * 初始化内部控件及Scroller对象
     */
    private void initViews() {
        LayoutParams leftMenuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftMenu.setLayoutParams(leftMenuParams);
        LayoutParams contentViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(contentViewParams);
        LayoutParams rightMenuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightMenu.setLayoutParams(rightMenuParams);
        addView(leftMenu);
        addView(contentView);
        addView(rightMenu);
        //右侧菜单展开动画
        expandScroller = ScrollerCompat.create(getContext());
        //右侧菜单收起动画
        collapseScroller = ScrollerCompat.create(getContext());
        //左侧菜单收起动画
        resetScroller = ScrollerCompat.create(getContext());
    }

    /**
     * 关闭左侧菜单
     */
    public void smoothCloseMenu() {
        if (!swipeEnabled) {
            return;
        }
        menuState = 0;
        // Runs from -leftWidth to 0; computeScroll feeds each value to layoutLeftMenuAt while the
        // state is 0.
        resetScroller.startScroll(-leftMenu.getWidth(), 0, leftMenu.getWidth(), 0, 350);
        postInvalidate();
    }

    /**
     * 启用或关闭左侧菜单
     */
    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    /**
     * 处理右侧滑动时的onTouch事件，根据onTouch过程中的位置判断右侧菜单应该为打开还是收起，并进行相应的展现
     */
    public boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left; when the menu is already open its width is
                // added so the drag continues from the open position, e.g. 30 px right with a 210
                // px menu gives 180.
                int dx = (int) (downX - event.getX());
                if (menuState == 1) {
                    dx += rightMenu.getWidth();
                }
                this.layoutRightMenuAt(dx);
                break;
            case MotionEvent.ACTION_UP:
                // Dragging at least half the menu width opens it; with a 210 px menu, 105 px or
                // more opens.
                if ((downX - event.getX()) >= rightMenu.getWidth() / 2) {
                    openRightMenu();
                } else {
                    smoothCloseRightMenu();
                    // False signals that the gesture ended with the menu closing.
                    return false;
                }
                break;
        }
        return true;
    }

    public void openLeftMenu() {
        // Only a fully closed row with swiping enabled can open, and it snaps without animation.
        if (menuState != 0 || !swipeEnabled) {
            return;
        }
        menuState = 2;
        this.layoutLeftMenuAt(-leftMenu.getWidth());
    }

    public void closeLeftMenu() {
        // A running reset animation is stopped first, or computeScroll would keep moving the panel
        // after the snap.
        if (resetScroller.computeScrollOffset()) {
            resetScroller.abortAnimation();
        }
        if (menuState != 2 || !swipeEnabled) {
            return;
        }
        menuState = 0;
        this.layoutLeftMenuAt(0);
    }

    @Override
    public void computeScroll() {
        // Called during drawing; each branch lays out at the scroller's current value and
        // invalidates again until it stops.
        if (menuState == 1) {
            if (expandScroller.computeScrollOffset()) {
                layoutRightMenuAt(expandScroller.getCurrX());
                postInvalidate();
            }
        } else if (menuState == 2) {
            if (expandScroller.computeScrollOffset()) {
                layoutLeftMenuAt(expandScroller.getCurrX());
                postInvalidate();
            }
        } else {
            if (collapseScroller.computeScrollOffset()) {
                // Converts collapse progress into a shrinking shift, e.g. start 150 and progress
                // 50 give offset 100.
                layoutRightMenuAt(scrollStartX - collapseScroller.getCurrX());
                postInvalidate();
            }

            if (resetScroller.computeScrollOffset()) {
                layoutLeftMenuAt(resetScroller.getCurrX());
                postInvalidate();
            }
        }
    }

    public boolean isLeftMenuOpen() {
        return menuState == 2;
    }

    public void openRightMenu() {
        menuState = 1;
        // Starts from the current shift; the end can exceed the menu width, and layoutRightMenuAt
        // clamps it, so the menu settles fully open.
        expandScroller.startScroll(-contentView.getLeft(), 0, rightMenu.getWidth(), 0, 350);
        postInvalidate();
    }

    public void smoothCloseRightMenu() {
        menuState = 0;
        // Content left is negative when shifted, so its negation is the current shift in pixels.
        scrollStartX = -contentView.getLeft();
        collapseScroller.startScroll(0, 0, scrollStartX, 0, 350);
        postInvalidate();
    }

    public void closeRightMenu() {
        // Aborts a running close animation, then snaps only if the menu was open.
        if (collapseScroller.computeScrollOffset()) {
            collapseScroller.abortAnimation();
        }
        if (menuState == 1) {
            menuState = 0;
            this.layoutRightMenuAt(0);
        }
    }

    public boolean isRightMenuOpen() {
        return menuState == 1;
    }

    /***
     * 获取内容控件对象
     */
    public View getContentView() {
        return contentView;
    }

    public View getLeftMenu() {
        return leftMenu;
    }

    public View getRightMenu() {
        return rightMenu;
    }

    /**
     * 子控件布局（内容及左右菜单）
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Open left panel: content shifted right by the panel width and the panel at 0; otherwise
        // the panel sits just off the left edge.
        if (menuState == 2) {
            contentView.layout(leftMenu.getWidth(), 0, getMeasuredWidth() + leftMenu.getWidth(), contentView.getMeasuredHeight());
            leftMenu.layout(0, 0, leftMenu.getWidth(), contentView.getMeasuredHeight());
        } else {
            leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, contentView.getMeasuredHeight());
            contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
        }
        // The right menu always starts just past the right edge; only the helpers move it in.
        rightMenu.layout(getMeasuredWidth(), 0, getMeasuredWidth() + rightMenu.getMeasuredWidth(), contentView.getMeasuredHeight());
    }

    /**
     * 左右菜单的高度与内容一致
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the content first, so the menus can take its measured height exactly
        // while choosing their own width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        leftMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        rightMenu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(contentView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
}
