package com.jalrovan.mumu.module.baseui.buttom;

/**
 * One entry of a bottom menu: an id and a label with an optional colour (0 keeps the default),
 * or a share target: a title, a type and an icon.
 */
public class BottomMenuItem {
    private int id;
    private String text;
    private int textColor;
    private int type;
    private int icon;

    public BottomMenuItem(int id, String text) {
        this(id, text, 0);
    }

    public BottomMenuItem(int id, String text, int textColor) {
        this.id = id;
        this.text = text;
        this.textColor = textColor;
    }

    public BottomMenuItem(String title, int type, int icon) {
        this.text = title;
        this.type = type;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }
}
