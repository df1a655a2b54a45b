/*
 * Receives the index picked in the gender-selection dialog and applies it as the room-user page's
 * gender filter, reaching the activity through its owner listener.
 */
package com.jalrovan.mumu.ui.game.flightGame;

final class SelectPeopleCallback implements com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.IndexSelectListener {
  final FlightHomePageListener owner;

  SelectPeopleCallback(FlightHomePageListener owner) {
    this.owner = owner;
  }

  @Override
  public void onIndexSelected(int index) {
    this.owner.activity.roomUserPage.setGenderFilter(index);
  }
}
