/*
 * Pairs a setting type with the panel whose shared flags the row's view reads and writes.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

class SettingItem {
    SettingType type;
    final SettingsPanel panel;

    public SettingItem(final SettingsPanel panel, SettingType type) {
        this.panel = panel;
        this.type = type;
    }
}
