/*
 * Dialog item-click callback for the flight home activity. A click whose id is the confirm button
 * opens the cowry main screen through ActivityNavigator; any other id does nothing.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

final class ActionDialogCallback implements com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.ItemClickCallback {
  final FlightHomeActivity activity;

  ActionDialogCallback(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int id) {
    if (id == R.id.button_confirm) {
      ActivityNavigator.openCowryMain(this.activity);
    }

  }
}
