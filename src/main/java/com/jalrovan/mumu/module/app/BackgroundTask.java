/*
 * A delayed check, posted when the activity count reaches zero, that dispatches MT_App_Forground
 * with false only if the count is still zero when it runs, so a brief drop sends nothing.
 */
package com.jalrovan.mumu.module.app;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;

class BackgroundTask implements Runnable {

    final AppInfoProvider owner;
    BackgroundTask(AppInfoProvider o) {
        owner = o;
    }
    public void run() {
        if (0 == owner.foregroundCount) {
            ValueHolder v = new ValueHolder();
            v.setValue(false);
            EventBus.getInstance().dispatch(EventType.MT_App_Forground, v);
            LogUtils.logAuto("Background");
        }
    }
}
