/*
 * Sorts chat items by priority, highest first, and breaks ties by time, latest first.
 */
package com.jalrovan.mumu.ui.chat;

import com.jalrovan.mumu.ui.chat.item.model.BaseMessageModel;

import java.util.Comparator;

class ChatItemComparator implements Comparator {
    final ChatFragmentAdapter adapter;

    ChatItemComparator(ChatFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    public int compareChatItems(BaseMessageModel left, BaseMessageModel right) {
        int result = (new Integer(right.getPriority())).compareTo(new Integer(left.getPriority()));
        if (result == 0) {
            // Times are compared as decimal text, newest first: with equal digit counts, 200 sorts
            // before 150.
            result = (new StringBuilder(String.valueOf(right.getTime()))).toString().compareTo((new StringBuilder(String.valueOf(left.getTime()))).toString());
        }
        return result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw Comparator, so an element that is not a BaseMessageModel throws ClassCastException
        // at this cast.
        return compareChatItems((BaseMessageModel) lhs, (BaseMessageModel) rhs);
    }
}
