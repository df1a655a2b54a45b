/*
 * Kinds of rows in the contact/feedback list; SettingsItemView branches on these values.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

public enum FeedbackType {
    OPINION, CUSTOMER, EMAIL, QQ
}
