/*
 * Sends a picked address's province and city as a profile update, then hands the full array to
 * LocationSaveCallback so the row can be redrawn.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.third.address.OnAddressPickListener;

import java.util.HashMap;

class ProvincePickListener implements OnAddressPickListener {
    final MyInfoView infoView;

    ProvincePickListener(MyInfoView myInfoView) {
        this.infoView = myInfoView;
    }

    @Override
    public void onAddressPicked(String... addrs) {
        HashMap hashMap = new HashMap();
        // Needs at least two parts, province then city. The area in addrs[2] is not sent, only
        // passed on for display.
        hashMap.put("province", addrs[0]);
        hashMap.put("city", addrs[1]);
        ModuleHub.getInstance().updateProfile(hashMap, new LocationSaveCallback(this, addrs));
    }
}
