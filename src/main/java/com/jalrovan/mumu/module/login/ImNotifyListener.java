/*
 * Reacts to the MT_App_IMNotify event that LoginManager.initialize registers it for, showing one
 * of two account dialogs through the manager's settings, chosen by the Integer the event carries.
 */
package com.jalrovan.mumu.module.login;

import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.module.app.App;

class ImNotifyListener implements EventListener {

     final LoginManager manager;

    ImNotifyListener(LoginManager manager) {
        this.manager=manager;
    }

    @Override
    public void onEvent(EventType type, ValueHolder data) {
        if (EventType.MT_App_IMNotify == type) {
            // 1 shows the invalid-account dialog, 2 the logged-in-elsewhere dialog, and any other
            // number shows nothing.
            Integer imType = (Integer) data.getValue();
            if (1 == imType) {
                manager.settings.showInvalidAccount(App.getContext());
            } else if (2 == imType) {
                manager.settings.showLoginElsewhere(App.getContext());
            }
        }
    }

}
