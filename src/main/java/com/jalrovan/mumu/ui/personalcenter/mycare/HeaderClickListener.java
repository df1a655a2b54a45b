/*
 * Click handler on CareMainAct's title bar; any tap on the header closes the activity through
 * closeActivity.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.view.View;

class HeaderClickListener implements View.OnClickListener {


    final CareMainAct care_Main_Act;

    HeaderClickListener(CareMainAct care_Main_Act) {
        this.care_Main_Act = care_Main_Act;
    }


    @Override
    public void onClick(View v) {
        care_Main_Act.closeActivity();
    }
}
