/*
 * Dialog callback that shows the singleton buy-time dialog over the held activity; its body is the
 * same as BuyTimeDialogTask's.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;

final class OpenBuyTimeDialogTask implements com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DialogCallback {
  final FlightHomeActivity activity;

  OpenBuyTimeDialogTask(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    HomeBuyTimeDialog.getInstance().showIn(this.activity);
  }
}
