/*
 * Reacts to tab changes on the flight home page. The friend and room-user tabs refresh their page
 * if it exists; the chat tab clears its badge and hides the bottom container, and every other tab
 * shows that container. Reselecting the room-user tab opens a gender-filter dialog.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeSelectPeopleDialog;

class FlightHomePageListener
    implements com.jalrovan.mumu.ui.game.flightGame.SubPage.TabChangeListener {
  final FlightHomeActivity activity;

  FlightHomePageListener(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(com.jalrovan.mumu.ui.game.flightGame.SubPage.TabType tab) {
    if (tab == com.jalrovan.mumu.ui.game.flightGame.SubPage.TabType.MyFriend) {
      // The friend refresh waits on recvQueue and the room-user refresh waits on sendQueue; if no
      // permit comes within 5000 ms, the refresh is skipped.
      if (this.activity.friendPage != null && this.activity.recvQueue.tryAcquire(5000L)) {
        this.activity.friendPage.onRefresh();
      }
    } else if (tab == com.jalrovan.mumu.ui.game.flightGame.SubPage.TabType.RoomUser &&
        this.activity.roomUserPage != null && this.activity.sendQueue.tryAcquire(5000L)) {
      this.activity.roomUserPage.onRefresh();
    }

    if (tab == com.jalrovan.mumu.ui.game.flightGame.SubPage.TabType.Chat) {
      // chatTabIndex is reset to 0 before setBadgeCount, so the chat badge is set to zero.
      this.activity.resultShown = true;
      this.activity.chatTabIndex = 0;
      this.activity.bottomContainer.setVisibility(8);
      FlightHomeActivity.subPageManager.setBadgeCount(com.jalrovan.mumu.ui.game.flightGame.SubPage.TabType.Chat, this.activity.chatTabIndex);
    } else {
      this.activity.resultShown = false;
      this.activity.bottomContainer.setVisibility(0);
    }

  }

  @Override
  public void onSameTabSelected(com.jalrovan.mumu.ui.game.flightGame.SubPage.TabType tab) {
    if (tab == com.jalrovan.mumu.ui.game.flightGame.SubPage.TabType.RoomUser) {
      HomeSelectPeopleDialog dialog = new HomeSelectPeopleDialog();
      // The dialog opens on the current static selectedGender, and SelectPeopleCallback applies
      // the chosen index to the room-user page.
      dialog.setSelectedIndex(com.jalrovan.mumu.ui.game.flightGame.SubPage.UserListPage.selectedGender);
      dialog.setListener(new SelectPeopleCallback(this));
      dialog.showIn(this.activity);
    }

  }
}
