/*
 * Final step of the WeChat login chain after the profile reload: it broadcasts MT_Nav_clear and
 * then finishes the WXEntryActivity, reached through ReloadCallback and LoginFlowCallback.
 */
package com.jalrovan.mumu.wxapi;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.share.TaskCallback;

class NavClearCallback implements TaskCallback {

    final ReloadCallback parent;

    NavClearCallback(ReloadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        EventBus.getInstance().dispatch(EventType.MT_Nav_clear, (ValueHolder) null);
        parent.parent.activity.finish();
    }
}
