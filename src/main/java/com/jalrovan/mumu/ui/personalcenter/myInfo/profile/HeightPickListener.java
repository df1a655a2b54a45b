/*
 * Turns a chosen height label from the wheel picker into a profile update request and hands the
 * label to HeightSaveCallback, which shows it once the server accepts the change.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.ResultCallback;

import java.util.HashMap;

class HeightPickListener implements ResultCallback {
    final MyInfoView infoView;

    HeightPickListener(MyInfoView myInfoView) {
        this.infoView = myInfoView;
    }

    @Override
    public void onResult(int selectedIndex, String option) {
        HashMap hashMap = new HashMap();
        // Only the first three characters are parsed as the number, so a label like "175cm" is
        // sent as 175.
        hashMap.put("height", Integer.valueOf(Integer.parseInt(option.substring(0, 3))));
        ModuleHub.getInstance().updateProfile(hashMap, new HeightSaveCallback(this, option));
    }
}
