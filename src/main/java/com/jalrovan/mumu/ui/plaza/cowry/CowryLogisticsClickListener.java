/*
 * Handles the claim button of an unclaimed physical prize. It opens address selection for the
 * record's id and sets the "from" entry, so CowryCompleteAct returns to the prize center when it
 * is closed.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.view.View;

import com.jalrovan.mumu.module.account.Notice;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class CowryLogisticsClickListener implements View.OnClickListener {

    final CowryAdapter adapter;
    private final Notice item;

    CowryLogisticsClickListener(CowryAdapter adapter,
            Notice item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openAddressSelect(adapter.getContext(), item.getId());
        CowryCompleteAct.extras.put("from", "cowry");
      }

}
