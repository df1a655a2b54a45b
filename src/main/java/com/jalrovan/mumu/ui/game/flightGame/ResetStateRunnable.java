/*
 * Runnable form of DialogEndCallback: it clears allowExit and then closes the activity.
 */
package com.jalrovan.mumu.ui.game.flightGame;

final class ResetStateRunnable implements Runnable {
  final FlightHomeActivity activity;

  ResetStateRunnable(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.allowExit = false;
    this.activity.closeActivity();
  }
}
