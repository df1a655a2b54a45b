/*
 * Completes a location change once the profile update returns. On success it redraws the location
 * row from the picked parts, copies the province and city into the cached user info and broadcasts
 * MT_MyInfo_Change. On failure it shows a fixed failure toast and changes nothing.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

class LocationSaveCallback implements ResultListener {
    final ProvincePickListener pickListener;
    private final String[] addressParts;

    LocationSaveCallback(ProvincePickListener provincePickListener, String[] addressParts) {
        this.pickListener = provincePickListener;
        this.addressParts = addressParts;
    }

    @Override
    public void onResult(Response rs) {
        if (rs.isSuccess()) {
            // The area part is shown on screen but not stored in the cached user info.
            // showLocation ignores arrays shorter than three, so a two-part pick leaves the row
            // unchanged.
            this.pickListener.infoView.showLocation(this.addressParts);
            ModuleHub.getInstance().getUserInfo().setProvince(this.addressParts[0]);
            ModuleHub.getInstance().getUserInfo().setCity(this.addressParts[1]);
            EventBus.getInstance().dispatch(EventType.MT_MyInfo_Change, (ValueHolder) null);
            return;
        }
        ToastUtils.showText("修改失败");
    }
}
