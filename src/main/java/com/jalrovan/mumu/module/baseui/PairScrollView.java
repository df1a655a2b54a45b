/*
 * Stacks its children top to bottom and scrolls itself as one unit so scrolling passes between the
 * children: the container moves down until the second child's top reaches the view's top or its
 * bottom reaches the view's bottom, and back up to scrollY 0. onInterceptTouchEvent decides when a
 * vertical drag belongs to the container rather than a child, onTouchEvent turns drags into
 * clamped scrollBy steps and releases into a Scroller fling, and computeScroll replays that fling
 * through the same clamp. The dragging flag and the reference touch y are shared by both touch
 * paths.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 处理两个子View依次排列并联动滚动的容器.
 */
public class PairScrollView extends ViewGroup {

    /**
     * Drives flings only; its positions are never applied directly but turned into clamped deltas
     * in computeScroll.
     */
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    private ScrollListener scrollListener;

    /**
     * Reference y from which the next drag delta is measured.
     */
    private int lastTouchY;
    /**
     * Whether this container owns the current gesture; set in onInterceptTouchEvent and
     * onTouchEvent and read by both.
     */
    private boolean dragging;

    /**
     * Density-scaled distance a move must exceed in onInterceptTouchEvent before it is treated as
     * a drag.
     */
    private int touchSlop;

    public PairScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PairScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Limits a requested scroll step. Positive steps are capped as described below and give 0 when
     * there is no second child; negative steps stop at scrollY 0, so a delta of -300 at scrollY
     * 120 gives -120.
     */
    private int clampScrollDelta(int delta) {
        int result = 0;
        int absDelta = Math.abs(delta);
        if (delta > 0) {
            View secondChild = getChildAt(1);
            if (secondChild == null)
                return result;
            int childBottomToViewTop = secondChild.getTop() - getScrollY();
            int childBottomToViewBottom = secondChild.getBottom() - getScrollY() - getHeight();
            // The step is the smallest of the two distances and the requested size. For example,
            // with scrollY 0, second child top 500 and bottom 1200, and view height 800, a delta
            // of 600 becomes min(500, 400, 600) = 400.
            result = Math.min(Math.min(childBottomToViewTop, childBottomToViewBottom), absDelta);
        } else if (delta < 0) {
            result = -Math.min(absDelta, getScrollY());
        }
        return result;
    }

    /**
     * Disables the overscroll glow and reads slop and fling limits, scaled for the screen density,
     * from ViewConfiguration.
     */
    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);

        this.scroller = new Scroller(getContext());
        ViewConfiguration config = ViewConfiguration.get(getContext());
        this.touchSlop = config.getScaledTouchSlop();
        this.minFlingVelocity = config.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    }

    /**
     * Children move with the scroll, so the event position, relative to this view, is compared
     * with the child's bounds shifted up by scrollY; the right and bottom edges are exclusive.
     */
    private boolean isPointInView(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int scrollY = getScrollY();
        return y >= view.getTop() - scrollY && y < view.getBottom() - scrollY && x >= view.getLeft()
                && x < view.getRight();
    }

    /**
     * Used at the start of a gesture so velocity from an earlier gesture is dropped;
     * ensureVelocityTracker, by contrast, keeps existing samples.
     */
    private void resetVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * The bounds given to the fling only span the whole content; the real stopping points come
     * from clampScrollDelta in computeScroll.
     */
    private void flingScroll(int velocity) {
        scroller.fling(getScrollX(), getScrollY(), 0, velocity, 0, computeHorizontalScrollRange(), 0,
                computeVerticalScrollRange());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Each frame turns the scroller's new position into a delta from the current scroll and
        // clamps it; when the clamp leaves nothing to move, the fling is ended at once instead of
        // running on against the limit.
        if (scroller.computeScrollOffset()) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            if (oldX != x || oldY != y) {
                y = clampScrollDelta(y - oldY);
                if (y != 0) {
                    scrollBy(x - oldX, y);
                    onScrollChanged(getScrollX(), getScrollY(), oldX, oldY);
                } else {
                    scroller.forceFinished(true);
                }
            }
            // awakenScrollBars returns true when it has scheduled a redraw itself; otherwise one
            // is posted so the next computeScroll runs.
            if (!awakenScrollBars()) {
                ViewCompat.postInvalidateOnAnimation(PairScrollView.this);
            }
        }
        super.computeScroll();
    }

    /**
     * The second child's bottom is the content height seen by canScrollVertically and flings; with
     * fewer than two children the default applies.
     */
    @Override
    protected int computeVerticalScrollRange() {
        View secondChild = getChildAt(1);
        if (secondChild != null)
            return secondChild.getBottom();
        return super.computeVerticalScrollRange();
    }

    /**
     * Children get MarginLayoutParams so XML margins are read and the cast in onLayout holds for
     * them.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With fewer than two children, or a touch outside both, the container never takes the
        // gesture.
        if (getChildCount() < 2)
            return false;
        View firstChild = getChildAt(0);
        View secondChild = getChildAt(1);
        if (!isPointInView(firstChild, event) && !isPointInView(secondChild, event))
            return false;
        // ACTION_MASK strips the pointer index, so secondary-pointer events fall to the default
        // case.
        switch (event.getAction() & event.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                lastTouchY = (int) event.getY();

                resetVelocityTracker();
                velocityTracker.addMovement(event);

                // A down during a running fling is taken at once, so the user catches the fling
                // and keeps dragging.
                dragging = !scroller.isFinished();

                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                dragging = false;
                recycleVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int y = (int) event.getY();
                int dy = y - lastTouchY;
                // lastTouchY moves only when the gesture is taken or in one fallback branch, so dy
                // is measured from the down point until then and a slow drag still builds up past
                // the slop.
                if (Math.abs(dy) > touchSlop) {
                    ensureVelocityTracker();
                    velocityTracker.addMovement(event);
                    // Finger moving up: the first child yields only once it cannot scroll further
                    // down, while a drag in the second child is taken whenever the container
                    // itself can still move down.
                    if (dy < 0) {
                        if (isPointInView(firstChild, event)) {
                            if (!firstChild.canScrollVertically(1) && canScrollVertically(1)) {
                                lastTouchY = (int) event.getY();
                                dragging = true;
                            }
                        } else if (isPointInView(secondChild, event)) {
                            if (canScrollVertically(1))
                                dragging = true;
                        } else {
                            dragging = false;
                            lastTouchY = y;
                        }

                    } else if (dy > 0) {
                        if (isPointInView(firstChild, event)) {
                            if (canScrollVertically(-1))
                                dragging = true;
                        } else if (isPointInView(secondChild, event)) {
                            if (!secondChild.canScrollVertically(-1) && canScrollVertically(-1)) {
                                lastTouchY = y;
                                dragging = true;
                            }
                        } else {
                            dragging = false;
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent instead of the child.
        return dragging;
    }

    /**
     * Places visible children one below another from the top padding, each at left padding plus
     * its left margin and offset by its top and bottom margins; GONE children take no space. The
     * second child's top and bottom set here are the limits clampScrollDelta works with.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        final int parentLeft = this.getPaddingLeft();
        final int parentTop = this.getPaddingTop();
        int childTop = parentTop;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            final int childLeft = parentLeft + lp.leftMargin;
            childTop += lp.topMargin;

            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

            childTop += childHeight + lp.bottomMargin;
        }
    }

    /**
     * Each child is measured against the full parent spec with no height used by siblings, so each
     * may be as tall as the spec allows; the container's own size comes from View's default
     * measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Notifies the listener before View's own handling; this class also calls it directly after
     * each scrollBy.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null)
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is recorded, including a down that reaches this view directly, so the
        // release velocity covers the whole drag.
        ensureVelocityTracker();
        velocityTracker.addMovement(event);

        switch (event.getAction() & event.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A down catches a running fling: the fling stops and the gesture counts as a drag
                // from its start.
                dragging = !scroller.isFinished();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                this.lastTouchY = (int) event.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    // Velocity is in pixels per second, capped at the maximum, and negated because
                    // a finger moving up must increase scrollY; a finger velocity of -2000 flings
                    // at +2000.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int initialVelocity = (int) velocityTracker.getYVelocity(0);
                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        flingScroll(-initialVelocity);
                    }
                    recycleVelocityTracker();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    int y = (int) event.getY(0);
                    int deltaY = y - lastTouchY;
                    // A finger moving 30 px up requests +30 before the limits apply. lastTouchY
                    // advances even when nothing moved, so a blocked drag does not build up a
                    // jump.
                    deltaY = clampScrollDelta(-deltaY);
                    if (deltaY != 0) {
                        int oldY = getScrollY();
                        scrollBy(0, deltaY);
                        onScrollChanged(getScrollX(), getScrollY(), getScrollX(), oldY);
                    }
                    lastTouchY = y;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
            // Other actions, such as extra pointers, are consumed without effect.
            default:
                return true;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // When a child claims the gesture, the samples gathered here are dropped so they cannot
        // feed a later fling.
        if (disallowIntercept) {
            recycleVelocityTracker();
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public void setOnScrollListener(ScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }
}
