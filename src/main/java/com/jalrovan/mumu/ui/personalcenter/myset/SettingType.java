/*
 * Identifies each notification row; SettingItemView switches on it to choose the title, key and
 * flag.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

public enum SettingType {
    MSGREMIND, LOCKWINMIND, VOICEREMIND,
    SHAKEREMIND, SLEEP
}
