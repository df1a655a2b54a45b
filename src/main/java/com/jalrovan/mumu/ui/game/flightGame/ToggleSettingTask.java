/*
 * Applies the result of a ready-toggle request. Success flips the enter-game button's selected
 * state, sets the ready icon, records the ready flag in the team data and refreshes the match
 * state. Failure reloads status and shows the message.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;

final class ToggleSettingTask implements com.jalrovan.mumu.share.TaskCallback {
  private final Response result;
  final FlightHomeActivity activity;

  ToggleSettingTask(FlightHomeActivity activity, Response result) {
    this.activity = activity;
    this.result = result;
  }

  @Override
  public void execute() {
    if (this.result.isSuccess()) {
      this.activity.enterGameButton.setSelected(!this.activity.enterGameButton.selected);
      this.activity.myReadyIcon.setImageResource(this.activity.enterGameButton.selected ? R.drawable.flight_ready_icon :
          R.drawable.flight_unready_icon);

      try {
        // Ready is stored as 1 when selected and 0 otherwise; a failure anywhere in the team-data
        // chain is logged and does not stop updateMatchState.
        this.activity.gameData.getTeamInfo().getSelf().setReady(this.activity.enterGameButton.selected ?
            1 : 0);
      } catch (Exception e) {
        LogUtils.logThrowable(e);
      }

      this.activity.updateMatchState();
    } else {
      // On failure the button and icon are left unchanged.
      ModuleHub.getStatusModule().loadStatus();
      ToastUtils.showText(this.result.getMessage());
    }

  }
}
