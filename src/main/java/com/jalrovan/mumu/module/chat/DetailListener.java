package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.module.chat.profile.UserProfile;

/**
 * Receives a user's profile, first from the local cache and then from the server.
 */
public interface DetailListener {

    void onDetailResult(boolean success, UserProfile profile);
}
