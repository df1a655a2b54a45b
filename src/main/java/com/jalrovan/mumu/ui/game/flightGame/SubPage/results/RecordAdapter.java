/*
 * Binds each AwardInfo to a row that shows its one-based number with its title. When the award has
 * users, the row also shows a grid of their avatars through a nested ImageAdapter. Rows reuse the
 * RecordHolder kept in the view tag.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.NonScrollGridView;
import com.jalrovan.mumu.module.events.AwardInfo;
import com.jalrovan.mumu.module.events.UserInfo;

import java.util.ArrayList;
import java.util.List;

class RecordAdapter extends BaseListAdapter {
	
	public RecordAdapter(Context context, List<?> list) {
		super(context, list);
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		RecordHolder recordHolder;
		if(convertView == null){
			recordHolder = new RecordHolder();
			convertView = inflate(R.layout.module_flightgame_resultcontitem);
			
			recordHolder.index = (TextView) convertView.findViewById(R.id.index_text);
			recordHolder.images = (NonScrollGridView) convertView.findViewById(R.id.avatar_gridview);
			
			convertView.setTag(recordHolder);
		}else{
			recordHolder = (RecordHolder) convertView.getTag();
		}
		
		if(!isEmpty()){
			AwardInfo info = (AwardInfo) getItem(position);
			// Position 0 shows as 1, so the second award reads "2，" followed by its title.
			recordHolder.index.setText((position + 1) + "，" + info.getTitle());
			
			// The grid is hidden first because rows are recycled; a null or empty user list leaves
			// it hidden with its previous adapter untouched.
			recordHolder.images.setVisibility(View.GONE);
			ArrayList<UserInfo> userlist = info.getUsers();
			if(userlist != null && userlist.size() > 0){
				recordHolder.images.setVisibility(View.VISIBLE);
				recordHolder.images.setAdapter(new ImageAdapter(getContext(), userlist));
			}
		}
		
		return convertView;
	}
}
