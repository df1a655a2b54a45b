/*
 * Holds what a right menu button shows: its title, text size and text colour, plus the row's view
 * type and the Context used to create it. The adapter sets context and view type; a creation
 * listener sets the rest before SwipeMenuView reads them once.
 */
package com.jalrovan.mumu.ui.chat.swipemenu;

import android.content.Context;

/**
 * Desc:  左滑菜单Item
 */
public class SwipeMenuItem {
    private Context context;
    private String title;
    private int textSize;
    private int textColor;
    private int viewType;


    public Context getContext() {
        return context;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getViewType() {
        return viewType;
    }
}
