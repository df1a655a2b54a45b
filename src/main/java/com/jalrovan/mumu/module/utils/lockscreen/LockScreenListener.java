/*
 * Callbacks a lock screen view uses to finish its host or unlock.
 */
package com.jalrovan.mumu.module.utils.lockscreen;

public interface LockScreenListener {
    public void finishActivity();

    public void unlockScreen();
}
