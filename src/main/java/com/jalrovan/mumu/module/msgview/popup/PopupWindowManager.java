/*
 * Shows popups in one overlay window with two stacks, one for sticky popups and one for normal
 * ones. addPopup builds the overlay lazily through getWindowManager, queues the popup and shows it
 * with an entry animation. The overlay is attached when the first child appears and detached when
 * the last one leaves. Normal popups are timed: showPopup posts a 5 s message that hides the
 * newest normal popup. Hiding runs an exit animation and posts a FINISH message 500 ms later that
 * takes the wrapper out. Without a window manager set, popups are laid out but the overlay is
 * never attached.
 */
package com.jalrovan.mumu.module.msgview.popup;

import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.buttom.InterceptTouchLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class PopupWindowManager implements Handler.Callback {

    private static final int WHATS_UP_MAIN = 1;// 显示计时到期
    private static final int WHATS_DOWN_MAIN = 2;// 收起当前弹窗
    private static final int FINISH = 3;// 移除布局
    private static final int ANIM_INTERCEPT = 4;

    private WindowManager windowManager;// 窗口管理器
    private WindowManager.LayoutParams layoutParams;// 窗口参数

    /**
     * Normal popups that are shown and not yet removed, oldest first. trimNormalQueue keeps this
     * list at one entry.
     */
    private ArrayList normalQueue = new ArrayList();
    private ArrayList stickyQueue = new ArrayList();
    private HashMap layoutCache = new HashMap();
    private ArrayList pendingQueue = new ArrayList();

    /**
     * Tells whether rootView is currently added to the window manager, and guards against adding
     * or removing it twice.
     */
    private boolean attached = false;
    private View rootView = null;
    private ViewGroup stickyContainer = null;
    private ViewGroup normalContainer = null;
    private PopupBaseView current = null;
    private Handler handler = null;

    /**
     * Maps each shown content view to its wrapper layout. hidePopup removes the entry, so hiding
     * the same popup a second time finds nothing and does nothing.
     */
    private HashMap layoutByView = new HashMap();
    private LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    /**
     * Binds the handler to the calling thread's looper if it has one, and otherwise to the main
     * looper. If neither exists, handler stays null and timed hiding and delayed layout removal
     * are skipped.
     */
    public PopupWindowManager() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            handler = new Handler(looper, this);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                handler = new Handler(looper, this);
            } else {
                handler = null;
            }
        }
    }

    private InterceptTouchLinearLayout createLayout(View view) {
        InterceptTouchLinearLayout layout = new InterceptTouchLinearLayout(view.getContext());
        layoutByView.put(view, layout);
        return layout;
    }

    /**
     * Removes the oldest normal popups until one remains. For example, with queue [a, b], a is
     * hidden and the queue becomes [b].
     */
    private void trimNormalQueue() {
        if (this.normalQueue.size() > 1) {
            removePopup((PopupBaseView) normalQueue.get(0));
            trimNormalQueue();
        }
    }

    /**
     * Runs from the FINISH message after the exit animation. Detaching the window once both
     * containers are empty keeps an empty overlay off screen.
     */
    private void removeLayout(InterceptTouchLinearLayout layout, boolean isSticky) {
        layout.removeAllViews();
        if (isSticky) {
            stickyContainer.removeView(layout);
        } else {
            normalContainer.removeView(layout);
        }

        if (!hasChildViews()) {
            removeWindowView();
        }
    }

    /**
     * Each normal show restarts the 5 s timer, so only the newest normal popup's timeout is
     * pending. The sticky branch posts nothing, so sticky popups stay until they are removed.
     */
    private void showPopup(PopupBaseView popup) {
        current = popup;
        ViewGroup viewGroup;
        if (current.isSticky()) {
            viewGroup = stickyContainer;
        } else {
            if (handler != null) {
                handler.removeMessages(WHATS_UP_MAIN);
                handler.sendEmptyMessageDelayed(WHATS_UP_MAIN, 5000L);
            }
            viewGroup = normalContainer;
        }

        View view = current.getContentView();
        InterceptTouchLinearLayout layout = createLayout(view);
        // Each content view gets its own wrapper, so the animations and touch interception apply
        // to that one popup.
        layout.addView(view, childParams);

        Animation animIn = AnimationUtils.loadAnimation(App.appContext, R.anim.popup_notice_in);
        viewGroup.addView(layout);
        layout.startAnimation(animIn);
        // The wrapper is added first so that hasChildViews sees it and the window gets attached.
        addWindowView();
        // Trimming after the add means the new popup is already showing when the older normal one
        // starts hiding.
        trimNormalQueue();
    }

    /**
     * A popup with no wrapper, because it was already hidden or never shown, is ignored.
     * setFillAfter holds the end frame until removal, and intercepting touches blocks taps during
     * the exit.
     */
    private void hidePopup(PopupBaseView popup) {
        View view = popup.getContentView();
        InterceptTouchLinearLayout layout = (InterceptTouchLinearLayout) layoutByView.remove(view);
        if (layout != null) {
            Animation animation = AnimationUtils.loadAnimation(App.appContext, R.anim.popup_notice_out);
            animation.setFillAfter(true);
            layout.setIntercepting(true);
            layout.startAnimation(animation);
            if (handler != null) {
                Message msg;
                if (popup.isSticky()) {
                    // arg1 records which container owns the layout, 1 for sticky and 2 for normal,
                    // and handleMessage reads it back.
                    msg = handler.obtainMessage(FINISH, 1, 0, layout);
                } else {
                    msg = handler.obtainMessage(FINISH, 2, 0, layout);
                }
                handler.sendMessageDelayed(msg, 500L);
            }
        }
    }

    private boolean hasChildViews() {
        return stickyContainer.getChildCount() != 0 || normalContainer.getChildCount() != 0;
    }

    private void addWindowView() {
        if (windowManager != null && hasChildViews() && !attached) {
            ViewUtils.addViewSafely(windowManager, rootView, layoutParams);
            attached = true;
        }
    }

    private void removeWindowView() {
        if (windowManager != null && attached) {
            ViewUtils.removeViewSafely(windowManager, rootView);
            attached = false;
        }
    }

    public void init() {
    }

    public void setWindowManager(WindowManager windowManager) {
        if (this.windowManager != null) {
            release(this.windowManager);
        }
        this.windowManager = windowManager;
    }

    /**
     * The first call, or the first after release clears layoutParams, builds the window
     * parameters, inflates the overlay and finds both containers. The window is a non-focusable
     * panel, full width and content height, placed at the top left.
     */
    public WindowManager getWindowManager() {
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT
            );

            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.y = App.imageQuality;
            rootView = LayoutInflater.from(App.appContext).inflate(R.layout.msgview_popup_layer, null);
            stickyContainer = (ViewGroup) rootView.findViewById(R.id.popup_container_up);
            normalContainer = (ViewGroup) rootView.findViewById(R.id.popup_container_down);
        }
        return windowManager;
    }

    /**
     * Returns false for null, or while the app module is not ready. Otherwise the popup is queued
     * by its sticky flag and shown at once.
     */
    public boolean addPopup(PopupBaseView popup) {
        boolean result = false;
        if (popup == null)
            return result;

        synchronized (this) {

            // 未就绪时直接不加入
            if (!ModuleHub.getAppModule().isReady())
                return result;

            // This call matters for its side effect: rootView and the containers must exist before
            // showPopup uses them.
            getWindowManager();
            if (popup.isSticky()) {
                stickyQueue.add(popup);
            } else {
                normalQueue.add(popup);
            }

            showPopup(popup);
            result = true;
        }
        return true;
    }

    /**
     * Does nothing before the overlay is first built, because the containers are still null. After
     * that it drops pending messages and all popups at once, with no exit animation.
     */
    public void clearAll() {
        if (layoutParams != null) {
            synchronized (this) {
                this.handler.removeMessages(WHATS_UP_MAIN);
                this.handler.removeMessages(WHATS_DOWN_MAIN);
                this.handler.removeMessages(FINISH);
                this.handler.removeMessages(ANIM_INTERCEPT);
                this.stickyQueue.clear();
                this.normalQueue.clear();
                this.stickyContainer.removeAllViews();
                this.normalContainer.removeAllViews();
                removeWindowView();
            }
        }
    }

    /**
     * Clears everything and nulls layoutParams, so the next getWindowManager inflates a fresh
     * overlay.
     */
    public void release(WindowManager windowManager) {
        clearAll();
        layoutParams = null;
    }

    /**
     * Takes the popup out of its queue and then starts hiding it. A popup that is not queued is
     * still hidden if it has a wrapper.
     */
    public void removePopup(PopupBaseView popupBaseView) {
        if (popupBaseView == null) {
        } else {
            synchronized (this) {
                if (popupBaseView.isSticky()) {
                    stickyQueue.remove(popupBaseView);
                } else {
                    normalQueue.remove(popupBaseView);
                }
                hidePopup(popupBaseView);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHATS_UP_MAIN:
                if (handler != null) {
                    handler.sendEmptyMessage(WHATS_DOWN_MAIN);
                }
                break;
            case WHATS_DOWN_MAIN:
                // Removes the timed normal popup, the newest in the normal queue, if it was not
                // already removed by hand.
                synchronized (this) {
                    if (!normalQueue.isEmpty()) {
                        removePopup((PopupBaseView) normalQueue.get(normalQueue.size() - 1));
                    }
                }
                break;
            case FINISH:
                if (msg.arg1 == 1) {
                    removeLayout((InterceptTouchLinearLayout) msg.obj, true);
                } else {
                    removeLayout((InterceptTouchLinearLayout) msg.obj, false);
                }
                break;
        }
        return true;
    }
}
