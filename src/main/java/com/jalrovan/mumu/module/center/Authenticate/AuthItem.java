package com.jalrovan.mumu.module.center.Authenticate;

/**
 * What ID certification unlocks.
 */
public class AuthItem extends AuthenticateItem {

    public AuthItem(int type, int icon, String title, String status, String detail) {
        super(type, icon, title, status, detail);
    }
}
