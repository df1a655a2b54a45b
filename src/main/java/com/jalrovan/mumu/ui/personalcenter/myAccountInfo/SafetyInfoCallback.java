/*
 * Callback that hands a safety level and an account name to a screen.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

public interface SafetyInfoCallback {
    void updateSafety(String safetyLevel, String account);
}
