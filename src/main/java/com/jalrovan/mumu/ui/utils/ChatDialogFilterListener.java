/*
 * Answers the chat view's per-message action queries for a chat dialog: selection and deletion are
 * always refused, and copy is allowed only when the dialog's user is the service channel.
 */
package com.jalrovan.mumu.ui.utils;

import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.msgview.chatview.item.MessageActionCallback;
import com.jalrovan.mumu.ui.chat.item.ServiceChannel;

/**
 * 消息过滤监听
 * 
 */
class ChatDialogFilterListener implements MessageActionCallback {
	final ChatDialog outer;

	ChatDialogFilterListener(ChatDialog outer) {
		this.outer = outer;
	}

	@Override
	public boolean onMessageSelected(ChatMessage chatMessage, boolean selected) {
		return false;
	}

	/**
	 * 功能：聊天消息复制操作过滤器，仅客服会话返回true.
	 * @param chatMessage 聊天消息实体
	 */
	@Override
	public boolean onMessageCopy(ChatMessage chatMessage) {
		// Compares ids only; the message itself is not inspected.
		return outer.userId == ServiceChannel.kefu.id;
	}

	/**
	 * 功能：聊天消息删除操作过滤器.
	 * @param chatMessage 聊天消息实体
	 */
	@Override
	public boolean onMessageDelete(ChatMessage chatMessage) {
		return false;
	}

}
