/*
 * Builds a lock screen view that reports back through the given listener.
 */
package com.jalrovan.mumu.module.utils.lockscreen;

import android.view.View;

public interface LockScreenViewFactory {
    public View createView(LockScreenListener callback);
}
