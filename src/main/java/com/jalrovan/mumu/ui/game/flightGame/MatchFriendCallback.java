/*
 * Task run for a teammate-match message. It reloads status through the status module, then passes
 * the message JSON to the match dialog if that dialog exists and is visible; otherwise it shows a
 * success toast.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.chat.message.ChatMessage;

final class MatchFriendCallback implements com.jalrovan.mumu.share.TaskCallback {
  private final ChatMessage message;
  final ChatMessageHandler owner;

  MatchFriendCallback(ChatMessageHandler owner, ChatMessage message) {
    this.owner = owner;
    this.message = message;
  }

  @Override
  public void execute() {
    ModuleHub.getStatusModule().loadStatus();
    if (this.owner.activity.matchDialog != null && this.owner.activity.matchDialog.isVisible()) {
      this.owner.activity.matchDialog.setMatchData(this.message.getJson());
    } else {
      ToastUtils.showText("匹配队友成功");
    }

  }
}
