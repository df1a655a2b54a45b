/*
 * Turns LockScreenListener calls into actions on one LockScreenActivity: finishing it, or
 * unlocking through LockScreenUtil and clearing App.inForeground. A failure in either is logged,
 * not thrown.
 */
package com.jalrovan.mumu.module.utils.lockscreen;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.app.App;

class LockScreenHandler implements LockScreenListener {

    final LockScreenActivity activity;

    LockScreenHandler(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finishActivity() {
        try {
            activity.finish();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void unlockScreen() {
        try {
            LockScreenUtil.unlock();
            // This runs only if unlock() returns without throwing.
            App.inForeground = false;
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

}
