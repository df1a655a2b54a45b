package com.jalrovan.mumu.module.center.Authenticate;

/**
 * One privilege row of a certification screen: its icon, a title and a status shown side by side
 * (type 1 stresses the title, any other type the status) and a line of detail.
 */
public class AuthenticateItem {
    private final int type;
    private final int icon;
    private final String title;
    private final String status;
    private final String detail;

    public AuthenticateItem(int type, int icon, String title, String status, String detail) {
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.status = status;
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }
}
