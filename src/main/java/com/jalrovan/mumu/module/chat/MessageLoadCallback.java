/*
 * Handles the reply to a profile query for one user id. On an ok reply with at least one profile,
 * the first profile is reported to the manager as found. It is also written to DataCenter twice:
 * once as user info, and once as a saved profile stamped with the manager's current time. A failed
 * reply or an empty list reports a blank profile that carries only the queried id, marked not
 * found.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.database.DataCenter;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.chat.profile.UserProfileList;

import java.util.List;

class MessageLoadCallback implements ResultListener {
    private final long msgId;
    final ChatManager owner;

    MessageLoadCallback(ChatManager chatManager, long uid) {
        owner = chatManager;
        msgId = uid;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            UserProfileList profileList = (UserProfileList) response.getData();
            List<UserProfile> results = profileList.getList();
            // Only the first entry is used, and its own uid, not the queried msgId, is the one
            // reported and stored.
            if (results != null && results.size() > 0) {
                UserProfile profile = results.get(0);
                long uid = profile.getUid();
                owner.notifyQueryResult(true, true, uid, profile);
                DataCenter.getInstance().updateUserInfo(uid, profile.getAvatar(), profile.getNickname(), profile.getAboutMe(), profile.getVip());
                DataCenter.getInstance().saveUserProfile(uid, profile.getNickname(), profile.getGender(),
                        profile.getAvatar(), profile.getAboutMe(), profile.getVip(), profile.getGrade(), owner.currentTime());
            } else {
                UserProfile empty = new UserProfile();
                empty.setUid(msgId);
                owner.notifyQueryResult(true, false, msgId, empty);
            }
        } else {
            UserProfile empty = new UserProfile();
            empty.setUid(msgId);
            owner.notifyQueryResult(true, false, msgId, empty);
        }
    }
}
