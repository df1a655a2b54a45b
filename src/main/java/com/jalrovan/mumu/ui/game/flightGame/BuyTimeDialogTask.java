package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;

/**
 * Opens the buy-time dialog returned by HomeBuyTimeDialog.getScreenMetrics() over the activity.
 */
final class BuyTimeDialogTask implements com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DialogCallback {
  final FlightHomeActivity activity;

  BuyTimeDialogTask(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    HomeBuyTimeDialog.getScreenMetrics().showIn(this.activity);
  }
}
