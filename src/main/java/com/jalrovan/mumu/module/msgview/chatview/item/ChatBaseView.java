/*
 * Base view that keeps the ChatInstance passed at construction so subclasses can reach the chat's
 * context and adapter through getChatInstance.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import android.content.Context;

import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;

public class ChatBaseView extends BaseView {

    private ChatInstance chatInstance = null;

    public ChatInstance getChatInstance() {
        return chatInstance;
    }

    public ChatBaseView(Context context, ChatInstance chatInstance) {
        super(context);
        this.chatInstance = chatInstance;
    }


}
