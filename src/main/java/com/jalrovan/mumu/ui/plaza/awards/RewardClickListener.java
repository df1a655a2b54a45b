/*
 * Opens the profile of the user in an award entry when that entry's nickname or avatar is tapped.
 */
package com.jalrovan.mumu.ui.plaza.awards;

import android.view.View;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.events.AwardUser;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class RewardClickListener implements View.OnClickListener {

    final RewardAdapter adapter;
    private final AwardUser item;

    RewardClickListener(RewardAdapter adapter, AwardUser item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View touchView) {
        // Nothing happens when the entry's uid equals App.uid.
        if (item.getUid() != App.uid) {
            ActivityNavigator.openUserInfo(adapter.getContext(), item.getUid());
        }
    }
}
