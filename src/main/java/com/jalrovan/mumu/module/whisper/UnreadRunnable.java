/*
 * Task that hands an unread-count string to the settings module when run. WhisperManager posts it
 * through EventBus.
 */
package com.jalrovan.mumu.module.whisper;

import com.jalrovan.mumu.bean.module.ModuleHub;

class UnreadRunnable implements Runnable {

  final WhisperManager owner;
  private final String unread;

  UnreadRunnable(WhisperManager owner, String unread) {
      this.owner = owner;
      this.unread = unread;
  }

  @Override
  public void run() {
      ModuleHub.getSettingsModule().updateUnread(unread);
  }
}
