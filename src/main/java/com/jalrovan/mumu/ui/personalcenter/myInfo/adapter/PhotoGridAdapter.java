/*
 * Shows Album photos in a grid with one extra cell after the last photo for adding more. Photo
 * cells load the album's picture through the zone module at size 200. The extra cell shows one of
 * two add-photo drawables, chosen by type.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.album.Album;

import java.util.List;

public class PhotoGridAdapter extends BaseListAdapter {
	
	// selects which "add photo" placeholder is shown in the last cell
	private int type;

	public PhotoGridAdapter(Context context, List<Album> data ,int type) {
		super(context, data);
		this.type = type;
	}
	
	// one extra cell for the "add photo" button
	@Override
	public int getCount() {
		return super.getCount() + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoGridHolder holder;
		
		if (convertView == null) {
			convertView = inflate(R.layout.item_psphoto);
			holder = new PhotoGridHolder(this);
			holder.image = ((ImageView) convertView.findViewById(R.id.item_ps_image));
			convertView.setTag(holder);
		} else {
			holder = (PhotoGridHolder) convertView.getTag();
		}
		
		// The extra cell is the position equal to the list size. With 3 photos, positions 0 to 2
		// show photos and position 3 is the add cell.
		if (position >= getList().size()) {
			
			// A type other than 0 or 1 leaves the cell's image as it was.
			if (type == 0) {
				 ModuleHub.getZoneModule().displayWithPlaceholder(holder.image, null, R.drawable.photoadd);
			}else if (type == 1) {
				 ModuleHub.getZoneModule().displayWithPlaceholder(holder.image, null, R.drawable.photoadd2);
			}
		} else {
			
			Album item = (Album) getItem(position);
			ModuleHub.getZoneModule().loadImage(holder.image, item.getPic(),
					200);
		}

		return convertView;
	}

}
