package com.jalrovan.mumu.ui.personalcenter.info.palset;

import com.jalrovan.mumu.bean.manager.DataManager;

/**
 * Redraws the dating settings from my info as it now stands.
 */
class RefreshTask implements Runnable {
    final PalMessageActivity owner;

    RefreshTask(PalMessageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.basicInfoView.refresh(DataManager.getUserManager().getMyInfo());
        owner.quickEditView.refresh(DataManager.getUserManager().getMyDetailInfo());
    }
}
