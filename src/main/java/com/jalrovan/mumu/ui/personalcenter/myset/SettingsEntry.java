/*
 * Pairs a row type with its panel; SettingsListPanel builds one entry per row.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

class SettingsEntry {

    final SettingsListPanel panel;
    FeedbackType type;

    public SettingsEntry(SettingsListPanel panel, FeedbackType type) {
        this.panel = panel;
        this.type = type;
    }
}
