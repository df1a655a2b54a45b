package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;

/**
 * The coins shown follow the balance the server pushes.
 */
class BalanceChangeListener implements EventListener {
    final UsersAccount owner;

    BalanceChangeListener(UsersAccount owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(EventType type, ValueHolder holder) {
        owner.goldcoinView.setText(ModuleHub.getCenterModule().getLoginUser().getGoldcoin() + "");
    }
}
