/*
 * Dialog callback that clears the activity's allowExit flag before closing it, the same steps that
 * ResetStateRunnable runs as a Runnable.
 */
package com.jalrovan.mumu.ui.game.flightGame;

final class DialogEndCallback implements com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DialogCallback {
  final FlightHomeActivity activity;

  DialogEndCallback(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    this.activity.allowExit = false;
    this.activity.closeActivity();
  }
}
