/*
 * Opens the logistics page for one prize record when its row is tapped; CowryAdapter binds it only
 * to rows whose record is waiting or finished.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class CowryRecordClickListener implements View.OnClickListener {
    final CowryAdapter adapter;
    private final long recordId;

    CowryRecordClickListener(CowryAdapter adapter, long recordId) {
        this.adapter = adapter;
        this.recordId = recordId;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openCowryLogistics(adapter.context, recordId);

    }

}
