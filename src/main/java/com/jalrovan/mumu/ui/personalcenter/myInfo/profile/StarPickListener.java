/*
 * Saves a zodiac sign chosen in the wheel picker: sends its position plus one as the star value,
 * then hands the index and label to StarSaveCallback.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.ResultCallback;

import java.util.HashMap;

class StarPickListener implements ResultCallback {
    final MyInfoView infoView;

    StarPickListener(MyInfoView myInfoView) {
        this.infoView = myInfoView;
    }

    @Override
    public void onResult(int selectedIndex, String option) {
        HashMap hashMap = new HashMap();
        // The stored star is one-based, so picking the first sign (index 0) sends 1; bindProfile
        // reverses this with star - 1.
        hashMap.put("star", Integer.valueOf(selectedIndex + 1));
        ModuleHub.getInstance().updateProfile(hashMap, new StarSaveCallback(this, selectedIndex, option));
    }
}
