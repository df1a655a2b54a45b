/*
 * Applies a finished invite-friend list response to its FriendListView. FriendListView schedules
 * it 300 ms after the response arrives. On success it ends the pull-refresh, fills the adapter,
 * switches the state layout to the list or the empty text, and puts the online count on the
 * MyFriend tab.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.module.game.bean.InviteList;
import com.jalrovan.mumu.module.game.bean.InviteUser;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;

class FriendListLoadCallback implements TaskCallback{
    private final Response event;
	final FriendListView owner;
	
	FriendListLoadCallback(FriendListView owner,Response event){
		this.owner = owner;
		this.event = event;
	}

	@Override
	public void execute() {
		// A failed response changes nothing here: no state is switched and the pull-refresh is not
		// stopped.
		if (event.isSuccess()) {
			owner.listView.stopRefresh();
            InviteList inviteList = (InviteList) event.getData();
			owner.adapter.setItems(
                    inviteList
                            .getInviteUsers());

            // The adapter is set again on every load, including each pull-to-refresh.
            owner.listView.setAdapter(owner.adapter);

			// The empty text is set only in the empty case. It shows whenever tv_empty is the
			// visible child.
			if (owner.adapter.getCount() > 0) {
				owner.stateLayout.showChild(R.id.lv_friendinvite);
			} else {
				owner.stateLayout.showChild(R.id.tv_empty);
				owner.emptyView.setText("你还没有关注的好友");
			}

            // Counts users whose online flag is true. For example, five users with two online give
            // 2.
            int onlineNum = 0;
            for (int i = 0; i < inviteList.
                    getInviteUsers().size(); i++) {
                if (((InviteUser) inviteList.getInviteUsers().
                        get(i)).online)
                    onlineNum++;
            }

			// The count is passed as a string. Zero online still passes "0" rather than an empty
			// string.
			FlightHomeActivity.subPageManager.setTabText(TabType.MyFriend, onlineNum+"");
		}
	}
}
