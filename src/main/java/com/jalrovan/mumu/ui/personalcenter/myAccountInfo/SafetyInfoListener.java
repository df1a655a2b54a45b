/*
 * Writes safety updates into the header of UsersInfoManager. A level of 80 shows as "安全度80%", and
 * the account name replaces the account label.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

class SafetyInfoListener implements SafetyInfoCallback {

    final UsersInfoManager owner;

    SafetyInfoListener(UsersInfoManager usersInfoManager) {
        this.owner = usersInfoManager;
    }

    @Override
    public void updateSafety(String safetyLevel, String account) {
        this.owner.safetyLevelText.setText("安全度" + safetyLevel + "%");
        this.owner.accountText.setText(account);
    }

}
