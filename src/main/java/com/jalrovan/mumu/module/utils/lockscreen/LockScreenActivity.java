/*
 * Shows a window over the lock screen that hosts one view from LockScreenUtil, and checks for a
 * new view on every resume. The LockScreenHandler built with this activity goes to that factory
 * call, so the hosted view can finish the activity or unlock the screen.
 */
package com.jalrovan.mumu.module.utils.lockscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;

public class LockScreenActivity extends Activity {


    private ViewGroup container = null;
    /**
     * This one listener instance is handed to every view created in onResume.
     */
    private LockScreenListener callback = new LockScreenHandler(this);

    private void initContainer() {
        container = (ViewGroup) findViewById(R.id.lock_screen_view_container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag must be set before the content is shown, so the window appears while the
        // keyguard is locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        LogUtils.logAuto("");
        setContentView(R.layout.activity_lock_screen);
        initContainer();
    }

    @Override
    protected void onDestroy() {
        // Relies on onCreate having set container; this detaches the hosted view from the closing
        // activity.
        container.removeAllViews();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This is null when the container is still empty, as on the first resume.
            View oldView = container.getChildAt(0);
            View newView = LockScreenUtil.createView(callback);
            // The view is swapped only for a different non-null one, so the same instance or null
            // keeps the current view in place.
            if (newView != null && newView != oldView) {
                container.removeAllViews();
                container.addView(newView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
