/*
 * Holds the PlaneRankItemView for one recycled row and is kept as the row root's tag.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

public class PlaneRankViewHolder {
	public PlaneRankViewHolder(PlaneRankAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	final PlaneRankAdapter adapter;
	public PlaneRankItemView itemView;
}
