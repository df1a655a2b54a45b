/*
 * Dismiss callback that has the flight home activity refresh its partner list each time the dialog
 * is dismissed.
 */
package com.jalrovan.mumu.ui.game.flightGame;

final class PartnerListDismissCallback implements com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DismissCallback {
  final FlightHomeActivity activity;

  PartnerListDismissCallback(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    this.activity.refreshPartnerList();
  }
}
