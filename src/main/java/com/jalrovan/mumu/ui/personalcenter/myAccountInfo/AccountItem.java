/*
 * Holds one row of the account security list: the row's type, its icon drawable, and the activity
 * class the row leads to.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

class AccountItem {
    final AccountSafetyView owner;
    AccountItemType type;
    int iconRes;
    Class targetActivity;

    public AccountItem(AccountSafetyView accountSafetyView,
                       AccountItemType type,
                       int iconRes,
                       Class targetActivity) {
        this.owner = accountSafetyView;
        this.type = type;
        this.iconRes = iconRes;
        this.targetActivity = targetActivity;
    }
}
