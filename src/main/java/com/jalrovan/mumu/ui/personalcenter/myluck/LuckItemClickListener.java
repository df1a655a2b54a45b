/*
 * Click handler bound to one row position. On click it fetches the LuckyUser at that position from
 * the adapter and opens that user's info screen by uid.
 */
package com.jalrovan.mumu.ui.personalcenter.myluck;

import android.view.View;

import com.jalrovan.mumu.module.center.lucky.LuckyUser;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class LuckItemClickListener implements View.OnClickListener {

    final LuckAdapter adapter;
    private final int position;

    LuckItemClickListener(LuckAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LuckyUser user = (LuckyUser) adapter.getItem(position);
        ActivityNavigator.openUserInfo(adapter.getContext(), user.getUid());
    }
}
