/*
 * Task that shows a follow dialog for the given user over the activity, with the user set as the
 * dialog's team.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.module.game.bean.UserSummary;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeFollowDialog;

final class ShowFollowDialogTask implements com.jalrovan.mumu.share.TaskCallback {
  private final UserSummary user;
  final FlightHomeActivity activity;

  ShowFollowDialogTask(FlightHomeActivity activity, UserSummary user) {
    this.activity = activity;
    this.user = user;
  }

  @Override
  public void execute() {
    // With a null user nothing is shown, so execute does nothing.
    if (this.user != null) {
      HomeFollowDialog dialog = new HomeFollowDialog();
      dialog.setTeam(this.user);
      dialog.showIn(this.activity);
    }

  }
}
