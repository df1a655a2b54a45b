/*
 * Feeds server-delivered profiles into the session's cache; results that did not come from the
 * server are ignored.
 */
package com.jalrovan.mumu.module.service.command;

import com.jalrovan.mumu.module.chat.DetailListener;
import com.jalrovan.mumu.module.chat.profile.UserProfile;

class UserDetailCallback implements DetailListener {
	final GameSession owner;

	UserDetailCallback(GameSession owner) {
		this.owner = owner;
	}

	@Override
	public void onDetailResult(boolean isFromServer, UserProfile user) {
		if (isFromServer) {
			owner.cacheUser(user);
		}
	}
}
