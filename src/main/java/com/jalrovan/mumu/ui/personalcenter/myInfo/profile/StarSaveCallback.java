/*
 * Completes a zodiac sign change once the profile update returns. On success it stores the
 * one-based star in the cached user info, shows the picked label and broadcasts MT_MyInfo_Change.
 * On failure it toasts the server's own message.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

class StarSaveCallback implements ResultListener {
    final StarPickListener pickListener;
    private final int starIndex;
    private final String starName;

    StarSaveCallback(StarPickListener starPickListener, int i, String str) {
        this.pickListener = starPickListener;
        this.starIndex = i;
        this.starName = str;
    }

    @Override
    public void onResult(Response rs) {
        if (rs.isSuccess()) {
            // Adds one to the zero-based wheel index so the cached value matches what
            // StarPickListener sent and what bindProfile expects.
            ModuleHub.getInstance().getUserInfo().setStar(this.starIndex + 1);
            this.pickListener.infoView.starView.setText(this.starName);
            EventBus.getInstance().dispatch(EventType.MT_MyInfo_Change, (ValueHolder) null);
            return;
        }
        ToastUtils.showText(rs.getMessage());
    }
}
