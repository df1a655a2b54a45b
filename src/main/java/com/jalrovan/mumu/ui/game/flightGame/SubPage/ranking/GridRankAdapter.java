/*
 * Binds RankEntry items into grid cells, each showing an image, a name and a count taken from num.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.game.bean.RankEntry;

import java.util.List;

public class GridRankAdapter extends BaseListAdapter {

    final GridRankPage page;

	public GridRankAdapter(GridRankPage page, Context context, List list) {
		super(context, list);
        this.page = page;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A cell is inflated only when no recycled view is offered; its child views are cached in
		// a holder stored as the tag, so recycled cells skip findViewById.
		GridRankViewHolder holder = null;
		if (convertView == null) {
			holder = new GridRankViewHolder(this);
			convertView = inflate(R.layout.plane_jp_item_layout);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.common_item_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.common_item_name);
			holder.countText = (TextView) convertView
					.findViewById(R.id.common_item_count);
			convertView.setTag(holder);
		} else
			holder = (GridRankViewHolder) convertView.getTag();
		// The list is raw, so each item is cast to RankEntry and any other element type throws
		// here.
		RankEntry item = (RankEntry) getItem(position);
		ModuleHub.getZoneModule().loadImage(holder.avatarView,
				item.imageUrl);
		holder.nameView.setText(item.name);
		// The count is wrapped in fixed text: num 5 gives the prefix, then 5, then the suffix.
		holder.countText.setText("已爆" + item.num + "件");
		return convertView;
	}
}
