/*
 * Task callback that, when executed, calls showBack on the activity's static plane holder rather
 * than on the held activity instance.
 */
package com.jalrovan.mumu.ui.game.flightGame;

final class DefaultStatusCallback implements com.jalrovan.mumu.share.TaskCallback {
  final FlightHomeActivity activity;

  DefaultStatusCallback(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void execute() {
    FlightHomeActivity.planeHolder.showBack();
  }
}
