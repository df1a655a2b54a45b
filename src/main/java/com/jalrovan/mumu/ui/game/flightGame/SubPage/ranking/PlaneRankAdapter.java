/*
 * Adapter for the plane rank list; each row is a PlaneRankItemView that is created once per
 * recycled view and rebound by position.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.game.bean.TopRankEntry;

import java.util.List;

public class PlaneRankAdapter extends BaseListAdapter {

    final PlaneRankPage owner;

	public PlaneRankAdapter(PlaneRankPage page, Context context, List list) {
		super(context, list);
        this.owner = page;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlaneRankViewHolder holder = null;
		if (convertView == null) {
			// A row view is built only when none is recycled, and its holder goes on the root
			// view's tag for reuse.
			holder = new PlaneRankViewHolder(this);
			PlaneRankItemView itemView = new PlaneRankItemView(owner, owner.context);
			View itemRoot=itemView.getContentView();
			holder.itemView = itemView;
			itemRoot.setTag(holder);
		} else
			holder = (PlaneRankViewHolder) convertView.getTag();
		// Position is passed so the item view can derive the rank number and medal.
		holder.itemView.bind(position, (TopRankEntry)getItem(position));
		// Returns the holder's content view, which is the recycled convertView when one was given.
		return holder.itemView.getContentView();
	}
}
