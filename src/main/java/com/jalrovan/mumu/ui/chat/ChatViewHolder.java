package com.jalrovan.mumu.ui.chat;

import java.util.HashMap;

/**
 * Holder that keeps its adapter and a raw map, which starts empty for each holder.
 */
public class ChatViewHolder {
    final ChatFragmentAdapter adapter;
    public HashMap viewsByClass;

    public ChatViewHolder(ChatFragmentAdapter adapter) {
        this.adapter = adapter;

        viewsByClass = new HashMap();
    }
}
