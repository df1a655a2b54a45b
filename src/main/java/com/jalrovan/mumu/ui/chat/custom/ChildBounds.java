package com.jalrovan.mumu.ui.chat.custom;

/**
 * Where ChatLayout's last measure placed one child.
 */
class ChildBounds {
    final ChatLayout layout;
    int left;
    int top;
    int right;
    int bottom;

    ChildBounds(ChatLayout layout) {
        this.layout = layout;
    }
}
