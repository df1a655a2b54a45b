package com.jalrovan.mumu.module.center.Authenticate;

/**
 * What video certification unlocks.
 */
public class PrivilegeItem extends AuthenticateItem {

    public PrivilegeItem(int type, int icon, String title, String status, String detail) {
        super(type, icon, title, status, detail);
    }
}
