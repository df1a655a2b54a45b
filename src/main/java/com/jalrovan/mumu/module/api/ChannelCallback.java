package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.module.chat.message.ChatMessage;

/**
 * Receives the result of one open request, called at most once per registered id.
 */
public interface ChannelCallback {

    /**
     * 会话频道的开启情况
     *
     * @param success 是否成功
     * @param result  数据
     */
    public void onResult(boolean success, ChatMessage result);
}
