/*
 * Completes a height change once the profile update returns. On success it shows the picked label,
 * stores the same number in the cached user info and broadcasts MT_MyInfo_Change. On failure it
 * shows a fixed failure toast and changes nothing.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

class HeightSaveCallback implements ResultListener {
    final HeightPickListener pickListener;
    private final String heightText;

    HeightSaveCallback(HeightPickListener heightPickListener, String str) {
        this.pickListener = heightPickListener;
        this.heightText = str;
    }

    @Override
    public void onResult(Response rs) {
        if (rs.isSuccess()) {
            // The label text is displayed as given, while the cached user info gets its number,
            // read from the first three characters, so "175cm" becomes 175.
            this.pickListener.infoView.heightView.setText(this.heightText);
            ModuleHub.getInstance().getUserInfo().setHeight(Integer.parseInt(this.heightText.substring(0, 3)));
            EventBus.getInstance().dispatch(EventType.MT_MyInfo_Change, (ValueHolder) null);
            return;
        }
        ToastUtils.showText("修改失败");
    }
}
