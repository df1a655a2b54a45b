package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.msgview.chatview.item.TextCallback;

class UserStatusListener implements TextCallback {
  final FlightHomeActivity activity;

  UserStatusListener(FlightHomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Requests the partner's game profile when the chat that came back online is this room's
   * channel; any exception is logged.
   */
  @Override
  public void onText(String uid) {
    try {
      if (activity.gameData.getTag().equals(uid)) {
        ModuleHub.getStatusModule().requestProfile(activity.gameData.getUserStatus().partnerUid,
                new ProfileFetchCallback(this));
      }
    } catch (Exception e) {
      LogUtils.logThrowable(e);
    }
  }
}
