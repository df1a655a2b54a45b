/*
 * Task callback that, when executed, asks the held flight home activity to show its match dialog.
 */
package com.jalrovan.mumu.ui.game.flightGame;

final class ActivityRefreshTask implements com.jalrovan.mumu.share.TaskCallback {
  final FlightHomeActivity activity;

  ActivityRefreshTask(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    this.activity.showMatchDialog();
  }
}
