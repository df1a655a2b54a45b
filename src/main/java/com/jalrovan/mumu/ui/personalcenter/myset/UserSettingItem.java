/*
 * Pairs an account-setting type with the UserSettingsView that serves as the row's shared state.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

class UserSettingItem {
    UserSettingType type;

    final UserSettingsView owner;

    public UserSettingItem(UserSettingsView owner, UserSettingType type) {
        this.owner = owner;
        this.type = type;
    }
}
