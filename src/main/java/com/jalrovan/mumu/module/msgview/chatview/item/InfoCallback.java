/*
 * Single-method callback that is handed a user's profile.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

import com.jalrovan.mumu.module.chat.profile.UserProfile;

public interface InfoCallback {

    void onUserInfo(UserProfile detail);
}
