package com.jalrovan.mumu.module.baseui;

/**
 * Where FlowLayout's last measure placed one child.
 */
class ChildBounds {
    final FlowLayout layout;
    int left;
    int top;
    int right;
    int bottom;

    ChildBounds(FlowLayout layout) {
        this.layout = layout;
    }
}
