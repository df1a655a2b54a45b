/*
 * Dialog callback that sets the activity's allowExit flag to true; DialogEndCallback and
 * ResetStateRunnable set it back to false.
 */
package com.jalrovan.mumu.ui.game.flightGame;

final class DialogStartCallback implements com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DialogCallback {
  final FlightHomeActivity activity;

  DialogStartCallback(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    this.activity.allowExit = true;
  }
}
