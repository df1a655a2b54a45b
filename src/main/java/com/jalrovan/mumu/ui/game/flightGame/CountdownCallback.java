/*
 * Countdown listener behind the activity's countdown display. Each tick stores the remaining
 * milliseconds in roomId and writes formatted text, and finishing replaces that text with a
 * starting message.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.ui.utils.DateUtils;

final class CountdownCallback implements com.jalrovan.mumu.share.CountdownListener {
  final FlightHomeActivity activity;

  CountdownCallback(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish() {
    this.activity.nicknameText.setText("游戏即将开始");
    // 8 is View.GONE; the next tick sets the level text back to 0, View.VISIBLE.
    this.activity.levelText.setVisibility(8);
  }

  @Override
  public void onTick(long millis) {
    this.activity.roomId = millis;
    // formatCountdown fills this array, and only entries 2 and 3 are read afterwards.
    int[] parts = new int[4];
    String text = DateUtils.formatCountdown((int) (millis / 1000L), parts);
    this.activity.nicknameText.setText(text);
    this.activity.levelText.setVisibility(0);
    if (this.activity.matchStateView != null) {
      this.activity.matchStateView.showTime(parts[2], parts[3]);
    }

  }
}
