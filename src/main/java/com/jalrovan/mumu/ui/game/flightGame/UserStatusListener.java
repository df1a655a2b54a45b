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
   * Requests the room owner's profile, but only when the given uid equals the owner's uid; any
   * exception is logged.
   */
  @Override
  public void onText(String uid) {
    try {
      if (activity.gameData.getOwnerUid().equals(uid)) {
        ModuleHub.getStatusModule().requestProfile(activity.gameData.getOwnerId(),
                new ProfileFetchCallback(this));
      }
    } catch (Exception e) {
      LogUtils.logThrowable(e);
    }
  }
}
