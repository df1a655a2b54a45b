/*
 * Binds each ActItem to a day row. Its time is parsed and formatted as a day, its title is shown,
 * a badge is marked on the first row only, and its awards are handed to a nested RecordAdapter.
 * Rows are recycled through the DayHolder stored as the view tag.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.NoScrollListView;
import com.jalrovan.mumu.module.events.ActItem;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.List;

public class DayRecordAdapter extends BaseListAdapter {
	
	public DayRecordAdapter(Context context, List<?> list) {
		super(context, list);
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		DayHolder dayHolder;
		if(convertView == null){
			dayHolder = new DayHolder();
			convertView = inflate(R.layout.module_flightgame_resultitem);
			
			dayHolder.date = (TextView) convertView.findViewById(R.id.item_day);
			dayHolder.title = (TextView) convertView.findViewById(R.id.item_title);
			dayHolder.latestBadge = (ImageView) convertView.findViewById(R.id.latest_badge);
			dayHolder.entries = (NoScrollListView) convertView.findViewById(R.id.entries);
			
			convertView.setTag(dayHolder);
		}else{
			dayHolder = (DayHolder) convertView.getTag();
		}
		
		// Binding is skipped when the list is empty, and the row is returned with its inflated or
		// recycled contents.
		if(!isEmpty()){
			ActItem item = (ActItem) getItem(position);
			long tm = DateUtils.parseTime(item.getTm());
			dayHolder.date.setText(DateUtils.formatDay(tm));
			dayHolder.title.setText(item.getTitle());
			
			// The badge is reset before the position check because rows are recycled; without the
			// reset, a row reused from position 0 would keep the badge at another position.
			dayHolder.latestBadge.setVisibility(View.GONE);
			if(position == 0){
				dayHolder.latestBadge.setVisibility(View.VISIBLE);
			}
			
			// A new RecordAdapter is made on each bind, so the nested list always shows this
			// item's own awards.
			dayHolder.entries.setAdapter(new RecordAdapter(getContext(), item.getAwards()));
		}
		
		return convertView;
	}
}
