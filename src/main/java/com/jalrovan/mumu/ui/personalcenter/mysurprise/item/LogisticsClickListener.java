/*
 * Click handler that opens the logistics screen for the owning row's surprise id, launched from
 * that row's context.
 */
package com.jalrovan.mumu.ui.personalcenter.mysurprise.item;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class LogisticsClickListener implements View.OnClickListener {
    final LogisticsItemView owner;

    LogisticsClickListener(LogisticsItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.openCowryLogistics(owner.getContext(), owner.surpriseId);
    }
}
