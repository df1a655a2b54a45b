/*
 * Dialog callback that keeps a reference to the flight home activity so the shared buy-time dialog
 * has a host when it runs; OpenBuyTimeDialogTask does the same.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;

/**
 * Opens the buy-time dialog returned by HomeBuyTimeDialog.getInstance() over the activity.
 */
final class BuyTimeDialogTask implements com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DialogCallback {
  final FlightHomeActivity activity;

  BuyTimeDialogTask(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    HomeBuyTimeDialog.getInstance().showIn(this.activity);
  }
}
