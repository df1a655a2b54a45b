/*
 * Handles the claim button of an unclaimed recharge prize. It opens the phone-number page for the
 * record's id and sets the "from" entry that makes CowryCompleteAct return to the prize center.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.view.View;

import com.jalrovan.mumu.module.account.Notice;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class CowryRechargeClickListener implements View.OnClickListener {
    final CowryAdapter adapter;
    private final Notice item;

    CowryRechargeClickListener(CowryAdapter adapter, Notice item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openCowryPhoneWrite(adapter.context, item.getId());
        CowryCompleteAct.extras.put("from", "cowry");

    }

}
