/*
 * Converts screen fractions and dp values to pixels, looks up the status bar height and drawable
 * ids, and applies view changes according to the calling thread. The four *Safely methods act at
 * once on the main looper and otherwise wrap the call in a task Runnable posted to EventBus, so
 * from a worker thread the change happens later, not before the method returns. Lookups log
 * failures through LogUtils and return 0.
 */
package com.jalrovan.mumu.bean.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.ImageView;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppInfoProvider;

public class ViewUtils {

    public static int getWidthRatio(double d) {
        // A new AppInfoProvider is made on every call and the product is truncated: width 1080
        // with d 0.3333 gives 359.96, returned as 359.
        return (int) (new AppInfoProvider().getScreenWidth() * d);
    }

    public static int getWidthRatioOffset(double d, double offset) {
        // The offset comes off the width before scaling, e.g. (1080 - 40) × 0.5 = 520.
        return (int) ((new AppInfoProvider().getScreenWidth() - offset) * d);
    }

    public static int dpToPx(float dp) {
        final float scale = App.appContext.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) Math.round(dp * scale);
    }

    public static int pxToDp(float px) {
        final float scale = App.appContext.getResources().getDisplayMetrics().density;
        // 100 px at density 2.75 is about 36.36, returned as 36.
        return (int) Math.round(px / scale);
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Activity context) {
        int statusHeight = 0;

        if (context != null) {
            try {
                Rect localRect = new Rect();
                context.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
                statusHeight = localRect.top;
                // A zero top triggers a fallback that reads the status_bar_height id from the
                // internal R$dimen class by reflection; if that throws, the result stays 0.
                if (0 == statusHeight) {
                    Class<?> localClass = Class.forName("com.android.internal.R$dimen");
                    Object localObject = localClass.newInstance();
                    int statusBarDimenId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
                    statusHeight = context.getResources().getDimensionPixelSize(statusBarDimenId);
                }
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }

        return statusHeight;
    }

    public static int getDrawableId(String drawableId) {
        int drawableResourceId = 0;

        try {
            // getIdentifier returns 0 when no drawable of that name exists, the same value as the
            // exception path.
            drawableResourceId = App.appContext.getResources().getIdentifier(drawableId, "drawable", App.appContext.getPackageName());
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        return drawableResourceId;
    }

    /**
     * 主线程中直接移除，否则交由EventBus执行
     */
    public static void removeViewSafely(final ViewManager viewManager, final View view) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewManager.removeView(view);
        } else {
            EventBus.getInstance().post(new RemoveViewTask(viewManager, view));
        }
    }

    /**
     * 主线程中直接添加，否则交由EventBus执行
     */
    public static void addViewSafely(final ViewManager viewManager, final View view,
                                     final ViewGroup.LayoutParams layoutParams) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            viewManager.addView(view, layoutParams);
        } else {
            EventBus.getInstance().post(new AddViewTask(viewManager, view, layoutParams));
        }
    }

    /**
     * 主线程中直接设置，否则交由EventBus执行
     */
    public static void setImageResourceSafely(final ImageView imageView, final int resId) {
        // A null imageView is ignored on both threads, whereas the add and remove methods pass
        // their arguments on unchecked.
        if (null != imageView) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                imageView.setImageResource(resId);
            } else {
                EventBus.getInstance().post(new SetImageResourceTask(imageView, resId));
            }
        }
    }

    /**
     * 主线程中直接设置，否则交由EventBus执行
     */
    public static void setImageBitmapSafely(final ImageView imageView, final Bitmap bitmap) {
        if (null != imageView) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                imageView.setImageBitmap(bitmap);
            } else {
                EventBus.getInstance().post(new SetImageBitmapTask(imageView, bitmap));
            }
        }
    }

}
