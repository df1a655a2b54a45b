/*
 * Callback that receives the profile menu action a user picked.
 */
package com.jalrovan.mumu.ui.personalcenter.action;

public interface OnProfileActionListener {

    void onActionSelected(ProfileAction profileAction);
}
