/*
 * Relays recorder events to the caller as SendVoiceCommand replies and sends the finished
 * recording as a game-scene voice message.
 */
package com.jalrovan.mumu.module.service.command;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.msgview.chatview.MessageScene;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoiceRecordListener;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoiceRecorder;

class VoiceCallback implements VoiceRecordListener {
	final SendVoiceCommand owner;

	VoiceCallback(SendVoiceCommand owner) {
		this.owner = owner;
	}

	@Override
	public void onProgress(long progress) {
		owner.reply(owner.buildProgress(progress));
	}

	/**
	 * Volume updates are not forwarded.
	 */
	@Override
	public void onVolume(int volume) {
	}

	@Override
	public void onStatus(int result) {
		// Status 0 replies error, and status 2 sends the recording and replies ok; any other value
		// produces no reply.
		if (result == 0) {
			owner.reply(owner.buildStatus("error"));
		} else if (result == 2) {
			String path = VoiceRecorder.getInstance().getFilePath();
			// For example, with the rounding below, 2499 becomes 2 and 2500 becomes 3.
			int length = VoiceRecorder.getInstance().getDuration();
			
			// duration is rounded from milliseconds to whole seconds
			ModuleHub.getPrivilegeModule().sendVoiceMessage(owner.channelId, owner.whisperId, path,
					(length + 500) / 1000, MessageScene.game.name());

			owner.reply(owner.buildStatus("ok"));
		}
	}
}
