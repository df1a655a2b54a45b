/*
 * Types of rows on the account settings screen, from the account id down to logging out.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

public enum UserSettingType {
    USERSID, CHANGEPWD, NOTICESET, UPDATECHECK, CACHECLEAR, FINDUSER, ABOUTMUMU, EXITLOGIN
}
