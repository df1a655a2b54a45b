/*
 * Caches the five views of one activity row and sits on the row's tag; genderIcon holds the state
 * icon chosen from the activity flag.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.widget.ImageView;
import android.widget.TextView;

public class TeamListViewHolder {
	public TeamListViewHolder(TeamListAdapter adapter) {
		super();
		this.page = adapter;
	}
	final TeamListAdapter page;
	public ImageView avatarView;
	public ImageView genderIcon;
	public TextView timeText;
	public TextView nameView;
	public TextView levelView;
}
