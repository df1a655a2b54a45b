/*
 * A PersonalInfo entry for one preset thought, which starts with the given note as its text and
 * with verified set to false.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import com.jalrovan.mumu.ui.personalcenter.profile.PersonalInfo;

class PresetThoughtItem extends PersonalInfo {

    final MyThoughtOfLoveActivity activity;

    PresetThoughtItem(MyThoughtOfLoveActivity activity, String note) {
        this.activity = activity;
        setNote(note);
        setVerified(false);
    }
}
