/*
 * Fills a grid of avatars from UserInfo items, loading each image through the zone module. Tapping
 * an avatar opens that user's profile through an ImageClickListener. The ImageView itself is
 * stored as the view tag for reuse.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.events.UserInfo;

import java.util.List;

class ImageAdapter extends BaseListAdapter {
	
	public ImageAdapter(Context context, List<?> list) {
		super(context, list);
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ImageView image;
		if(convertView == null){
			convertView = inflate(R.layout.module_flightgame_avatar);
			
			image = (ImageView) convertView.findViewById(R.id.avatar_image);
			
			convertView.setTag(image);
		}else{
			image = (ImageView) convertView.getTag();
		}
		
		if(!isEmpty()){
			UserInfo user = (UserInfo) getItem(position);
			ModuleHub.getZoneModule().loadImage(image, user.getAvatar());
			// The listener is replaced on every bind, so a recycled view opens the user it now
			// shows, not the one from its last position.
			image.setOnClickListener(new ImageClickListener(this, user));
		}
		
		return convertView;
	}
}
