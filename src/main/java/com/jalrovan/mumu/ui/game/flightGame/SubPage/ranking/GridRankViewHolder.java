/*
 * Caches the three views of one grid cell; GridRankAdapter stores it as the cell's tag so recycled
 * cells reuse them.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.widget.ImageView;
import android.widget.TextView;

public class GridRankViewHolder {
	public GridRankViewHolder(GridRankAdapter adapter) {
		super();
		this.page = adapter;
	}
	final GridRankAdapter page;
	public ImageView avatarView;
	public TextView nameView;
	public TextView countText;

}
