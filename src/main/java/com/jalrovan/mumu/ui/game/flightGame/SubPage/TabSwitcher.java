/*
 * Keeps a list of TabItems, tracks the selected TabType, and reports clicks to a
 * TabChangeListener. Each selection shows only that tab's indicator and sets all three tab
 * backgrounds for that choice. The listener must be set before setTabs, because setTabs selects
 * tab 0 immediately.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import com.jalrovan.mumu.R;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import java.util.ArrayList;

public class TabSwitcher implements OnClickListener {

	private TabChangeListener listener;

	/**
	 * Holds TabItem objects in display order. Indexes passed to selectTab refer to this order.
	 */
	private ArrayList tabs;

	private TabType selectedTab;

	private Context context;

	public TabSwitcher(Context context) {
		this.context = context;
	}

	/**
	 * Returns the first tab of the given type, or null when none matches.
	 */
	public TabItem findTab(TabType tabType) {
		for (int i = 0; i < tabs.size(); i++) {
			TabItem item = (TabItem) tabs.get(i);
			if (item.type == tabType) {
				return item;
			}
		}

		return null;
	}

	/**
	 * An index of -1 is ignored. Any other index outside the list marks no tab, hides every
	 * indicator and calls no listener.
	 */
	public void selectTab(int index) {

		if (index == -1) {
			return;
		}

		for (int i = 0; i < tabs.size(); i++) {
			View indicator = ((TabItem) tabs.get(i)).indicator;
			if (i == index) {
				TabType selected = ((TabItem) tabs.get(i)).type;

				// Compared before selectedTab is updated. Clicking the current tab again calls
				// onSameTabSelected, and the backgrounds are still reapplied.
				if (selectedTab == selected)
					listener.onSameTabSelected(selected);
				else
					listener.onTabSelected(selected);

				selectedTab = selected;

				indicator.setVisibility(View.VISIBLE);

				// Each branch sets backgrounds for all three tab types. A type missing from the
				// list is skipped by setTabBackground.
				if (selectedTab == TabType.RoomUser) {
					setTabBackground(TabType.RoomUser,
							R.drawable.flight_tab_room_selected);
					setTabBackground(TabType.MyFriend,
							R.drawable.flight_tab_friend_side);
					setTabBackground(TabType.Chat, R.drawable.flight_tab_chat_normal);
				} else if (selectedTab == TabType.MyFriend) {
					setTabBackground(TabType.RoomUser,
							R.drawable.flight_tab_room_side);
					setTabBackground(TabType.MyFriend,
							R.drawable.flight_tab_friend_selected);
					setTabBackground(TabType.Chat, R.drawable.flight_tab_chat_side);
				} else if (selectedTab == TabType.Chat) {
					setTabBackground(TabType.RoomUser,
							R.drawable.flight_tab_room_normal);
					setTabBackground(TabType.MyFriend,
							R.drawable.flight_tab_friend_normal);
					setTabBackground(TabType.Chat, R.drawable.flight_tab_chat_selected);
				}
			} else {
				indicator.setVisibility(View.INVISIBLE);
			}
		}

	}

	public void setListener(TabChangeListener notifyListener) {
		listener = notifyListener;
	}

	/**
	 * Tabs with a badge show it for positive counts and hide it for zero or less. Tabs without one
	 * get the count in their title, so 0 becomes "( 0 )".
	 */
	public void setBadgeCount(TabType tabType, int messageCount) {
		String title = tabType.label;
		TabItem tab = findTab(tabType);

		if (tab != null && tab.badge != null) {
			if (messageCount > 0) {
				tab.badge.setText(String.valueOf(messageCount));
				tab.badge.setVisibility(View.VISIBLE);
			} else {
				tab.badge.setVisibility(View.GONE);
			}
		} else {
			setTabText(tabType, String.valueOf(messageCount));
		}
	}

	public void setTabText(TabType tabType, String text) {
		String title = tabType.label;
		// Example: MyFriend with "3" becomes "邀请好友 ( 3 )". Null or an empty string shows only the
		// label.
		String finalText = (text == null || text.equals(""))
				? title
				: (title + " ( " + text + " )") ;

		// The type must be in the list, because a null findTab result is used directly.
		findTab(tabType).titleView.setText(finalText);
	}

	/**
	 * The list is kept, not copied. Each tab's clickable view is its contentView when present,
	 * otherwise its titleView.
	 */
	public void setTabs(ArrayList adapter) {
		tabs = adapter;

		for (int i = 0; i < tabs.size(); i++) {
			if (((TabItem) tabs.get(i)).contentView == null) {
				((TabItem) tabs.get(i)).titleView.setOnClickListener(this);
			} else {
				((TabItem) tabs.get(i)).contentView.setOnClickListener(this);
			}
		}
		// The first tab is selected at once, which calls the listener.
		selectTab(0);
	}

	/**
	 * Only the first tab of the given type is changed.
	 */
	public void setTabBackground(TabType tabType, int resId) {
		for (int i = 0; i < tabs.size(); i++) {
			TabItem tabItem = (TabItem) tabs.get(i);
			if (tabItem.type != tabType) {
				continue;
			}
			if (tabItem.contentView != null) {
				tabItem.contentView.setBackgroundResource(resId);
			} else {
				tabItem.titleView.setBackgroundResource(resId);
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.size(); i++) {
			TabItem tabItem = (TabItem) tabs.get(i);
			// Matches by view identity. The first tab whose contentView or titleView is the
			// clicked view is selected.
			if (tabItem.contentView != null && tabItem.contentView == v) {
				selectTab(i);
				break;
			}else if(tabItem.titleView == v){
				selectTab(i);
				break;
			}
		}
	}
}
