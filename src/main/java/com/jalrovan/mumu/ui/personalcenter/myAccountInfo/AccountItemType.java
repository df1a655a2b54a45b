/*
 * The three row kinds that AccountInfoItem.performAction switches on.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

public enum AccountItemType {
    USERSID,
    CHANGEPWD,
    PHONESAFE
}
