/*
 * Value holder for one personal-center menu entry: its MenuType, icon drawable resource and the
 * activity class opened by default on click.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

public class MenuItem {
    MenuType type;
    int iconRes;
    Class targetActivity;
    final MenuPanel owner;

    public MenuItem(MenuPanel menuPanel, MenuType enumType, int iconRes, Class targetActivity) {
        super();
        this.owner = menuPanel;
        this.type = enumType;
        this.iconRes = iconRes;
        this.targetActivity = targetActivity;
    }

}
