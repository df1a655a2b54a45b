package com.jalrovan.mumu.module.msgview.chatview;

import android.content.Context;

import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatListAdapter;
import com.jalrovan.mumu.module.msgview.chatview.panel.ChatBar;
import com.jalrovan.mumu.module.msgview.chatview.panel.ChatInputBar;
import com.jalrovan.mumu.module.msgview.chatview.panel.EmojiPanel;
import com.jalrovan.mumu.module.msgview.chatview.panel.ToolPanel;

/**
 * Shared holder for one chat screen's parts; each panel constructor fills in its own field.
 */
public class ChatAdapter$ChatInstance {
    public Context context = null;
    public com.jalrovan.mumu.module.msgview.chatview.ChatAdapter adapter = null;
    public ChatInputBar inputBar = null;
    public EmojiPanel emojiPanel = null;
    public ToolPanel toolPanel = null;

    public ChatViewLayout layout = null;
    public ChatListAdapter listAdapter = null;

    /**
     * Name bar.
     */
    public ChatBar nameBar = null;//名称条
    /**
     * Function bar.
     */
    public ChatBar functionBar = null;//功能条
    public ExListView listView = null;
}
