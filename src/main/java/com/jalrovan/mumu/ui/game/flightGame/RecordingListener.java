/*
 * Voice-play listener that ties audio playback to the opponent plane's flame animation: playback
 * start begins the animation and playback stop ends it.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoicePlayListener;

final class RecordingListener implements VoicePlayListener {
  final FlightHomeActivity activity;

  RecordingListener(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPlayStart(String url) {
    try {
      this.activity.opponentPlaneView.startFlameAnimation();
    } catch (Exception e) {
      LogUtils.logThrowable(e);
    }

  }

  @Override
  public void onPlayStop(String url) {
    try {
      this.activity.opponentPlaneView.stopFlameAnimation();
    } catch (Exception e) {
      LogUtils.logThrowable(e);
    }

  }
}
