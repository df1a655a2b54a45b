/*
 * Extends ListView with touch routing that decides, per gesture, whether the list scrolls or a row
 * slides its right menu, and holds the flag that tells the adapter to show left check panels.
 * setAdapter wraps every adapter in SwipeListAdapter, which reads the listener fields and openItem
 * directly. A DOWN picks the row under the finger as openItem; later moves are classed as
 * horizontal or vertical by dp thresholds, and horizontal gestures go to that row while the list
 * receives ACTION_CANCEL so it neither scrolls nor clicks.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Desc: 自定义左右滑菜单ListView
 */
public class SwipeListView extends ListView {
    /**
     * Given in dp and converted to pixels once in init.
     */
    private int horizontalSlop = 3;
    private int verticalSlop = 5;
    private int downPosition;
    private float downX;
    private float downY;

    private int swipeState = 0; // 0:初始状态 1:水平滑动 2:垂直滑动

    /**
     * Row under the last DOWN that may slide its right menu; null when none is eligible.
     */
    SwipeItemLayout openItem;

    OnSwipeListener swipeListener;
    OnMenuCreateListener menuCreateListener;

    /**
     * Read by the adapter in getView to show or hide left panels on rows it binds.
     */
    private boolean menuOpen = false;

    private SwipeAdapterWrapper swipeAdapter;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    private void init() {
        horizontalSlop = dpToPx(horizontalSlop);
        verticalSlop = dpToPx(verticalSlop);
    }

    /**
     * Animates each visible row's left panel shut and unchecks it, then clears the adapter's flags
     * so rows bound later come up unchecked; setAdapter must have run.
     */
    public void closeOpenMenus() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof SwipeItemLayout) {
                SwipeItemLayout item = (SwipeItemLayout) view;
                item.smoothCloseMenu();
                SwipeChooseView chooseView = (SwipeChooseView) item.getLeftMenu();
                chooseView.setChecked(false);
            }

            if (swipeListener != null) {
                swipeListener.onMenusClosed();
            }
            menuOpen = false;
        }
        swipeAdapter.clearChecked();
    }


    public void setOnSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public void setOnMenuCreateListener(OnMenuCreateListener menuCreateListener) {
        this.menuCreateListener = menuCreateListener;
    }

    public boolean isMenuOpen() {
        return menuOpen;
    }

    /**
     * 拦截所有Touch事件的处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        int action = ev.getAction();
        // In left-panel mode the DOWN clears openItem, so the rest of that gesture falls to the
        // last branch.
        if (action == MotionEvent.ACTION_DOWN || openItem != null) {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    int oldPos = downPosition;
                    downX = ev.getX();
                    downY = ev.getY();
                    swipeState = 0;
                    downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());

                    // A new DOWN on the row whose menu is open continues that drag instead of
                    // starting a list gesture.
                    if (oldPos == downPosition && openItem != null && openItem.isRightMenuOpen()) {
                        swipeState = 1;
                        openItem.handleTouch(ev);
                        return true;
                    }

                    View view = getChildAt(downPosition - getFirstVisiblePosition());
                    // A DOWN anywhere else while a menu is open only closes it; the cancel keeps
                    // the list from treating this gesture as a tap or scroll.
                    if (openItem != null && openItem.isRightMenuOpen()) {

                        openItem.smoothCloseRightMenu();
                        openItem = null;
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        handled = super.onTouchEvent(ev);
                        return true;

                    } else {
                        openItem = view instanceof SwipeItemLayout ? (SwipeItemLayout) view : null;
                    }

                    // Rows with the left panel shown, and any row in left-panel mode, do not
                    // slide; the list handles the gesture normally.
                    if (openItem != null && openItem.isLeftMenuOpen()) {
                        openItem = null;
                        handled = super.onTouchEvent(ev);
                        return handled;
                    }

                    if (openItem != null && menuOpen) {
                        openItem = null;
                        handled = super.onTouchEvent(ev);
                        return handled;
                    }

                    if (openItem != null) {
                        // Gives the row the DOWN so it records the start x for later moves.
                        openItem.handleTouch(ev);
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    if (swipeState == 1 && openItem != null) {
                        openItem.handleTouch(ev);
                        if (!openItem.isRightMenuOpen()) {
                            // -1 serves as a no-row marker, so the next DOWN is not taken as
                            // returning to this row.
                            downPosition = MotionEvent.INVALID_POINTER_ID;
                            openItem = null;
                        }
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        handled = super.onTouchEvent(ev);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);

                    // Once horizontal, every move goes to the row and the list is cancelled so it
                    // neither scrolls nor presses.
                    if (swipeState == 1) {
                        if (openItem != null) {
                            openItem.handleTouch(ev);
                        }
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        handled = super.onTouchEvent(ev);
                        return true;
                    }

                    if (swipeState == 0) {
                        // Vertical is tested first, so at 3x density (9 px and 15 px slops) a move
                        // of 20 px both ways counts as vertical.
                        if (dy > verticalSlop) {
                            swipeState = 2;
                        } else if (dx > horizontalSlop) {
                            swipeState = 1;
                        }
                    }

                    break;
            }
            handled = super.onTouchEvent(ev);
            return handled;
        } else if (!menuOpen) {
            handled = super.onTouchEvent(ev);
            return handled;
        } else {
            //左侧选择菜单已打开
            float dy = Math.abs(ev.getY() - downY);
            if (action == MotionEvent.ACTION_MOVE) {
                float dx = Math.abs(ev.getX() - downX);
                // A mostly horizontal move is swallowed here, so the list ignores sideways
                // gestures while panels are shown.
                if (dx > horizontalSlop && dx > dy) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    handled = super.onTouchEvent(ev);
                    return true;
                }
            }

            if (action == MotionEvent.ACTION_UP) {
                // Vertical travel beyond the horizontal slop counts as a scroll; anything shorter
                // is a tap that closes all panels.
                if (dy > horizontalSlop) {
                    swipeState = 2;
                    handled = super.onTouchEvent(ev);
                } else {
                    closeOpenMenus();
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    handled = super.onTouchEvent(ev);
                    return true;
                }
            } else {
                handled = super.onTouchEvent(ev);
            }
            return handled;
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped, so the list always binds rows through the swipe wrapper.
        swipeAdapter = new SwipeListAdapter(this, getContext(), adapter);
        super.setAdapter(swipeAdapter);
    }
}
