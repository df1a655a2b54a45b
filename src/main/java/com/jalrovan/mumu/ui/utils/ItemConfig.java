/*
 * Holds one item's text, label, name, count and size for its owning SpanTextBuilder.
 */
package com.jalrovan.mumu.ui.utils;

public class ItemConfig {

    final SpanTextBuilder parent;

    public ItemConfig(SpanTextBuilder stb) {
        this.parent = stb;
    }

    String text;
    String label;
    String name;
    int count;
    int size;
}
