/*
 * A delayed check, posted when the activity count reaches one, that dispatches MT_App_Forground
 * with true. It fires only if the count is still one, App.inForeground is false and more than 2000
 * ms have passed since the last background.
 */
package com.jalrovan.mumu.module.app;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;

class ForegroundTask implements Runnable {
    final AppInfoProvider owner;
    ForegroundTask(AppInfoProvider o) {
        owner = o;
    }

    public void run() {
        if (((1 == owner.foregroundCount) && (!App.inForeground))) {
            if (System.currentTimeMillis() - owner.lastBackgroundTime > 2000) {
                ValueHolder v = new ValueHolder();
                v.setValue(true);
                EventBus.getInstance().dispatch(EventType.MT_App_Forground, v);
                LogUtils.logAuto("Forground");
            }
        }
    }
}
