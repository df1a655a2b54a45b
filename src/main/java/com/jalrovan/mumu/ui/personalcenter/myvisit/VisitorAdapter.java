/*
 * Binds each visitor UserInfo to a grid cell showing an avatar and a formatted visit time.
 * Inflated cells are reused through a VisitorHolder stored as the view tag. On each bind the
 * avatar loads through the zone module, and a fresh VisitorClickListener is attached so the avatar
 * opens that visitor's profile.
 */
package com.jalrovan.mumu.ui.personalcenter.myvisit;

import com.jalrovan.mumu.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.List;

public class VisitorAdapter extends BaseListAdapter {
	Context context;

	public VisitorAdapter(Context context, List datas) {
		super(context, datas);
		this.context = context;
	}

	@Override
	public View getView(int index, View reuse, ViewGroup parent) {
		VisitorHolder holder;
		// A null reuse means a brand-new cell. Otherwise the holder in its tag supplies the child
		// views without another lookup.
		if (reuse == null) {
			holder = new VisitorHolder(this);
			reuse = LayoutInflater.from(context).inflate(
					R.layout.near_visitor_item, null);
			holder.avatar = (CircleImageView) reuse.findViewById(R.id.img_near_visit);
			// nameView holds the visit time text set below, not a name.
			holder.nameView = (TextView) reuse.findViewById(R.id.tv_visitor_time);
			reuse.setTag(holder);
		} else {
			holder = (VisitorHolder) reuse.getTag();
		}
		UserInfo visitor = (UserInfo) getItem(index);
		
		ModuleHub.getZoneModule().loadAvatar(holder.avatar, visitor.getAvatar());

		// A new listener is set on every bind so a recycled cell opens the visitor now bound to it
		// rather than the one it showed before.
		holder.avatar.setOnClickListener(new VisitorClickListener(this, visitor));
		String dateString = DateUtils.formatVisitTime(DateUtils.toLong(visitor.getTime()));
		holder.nameView.setText(dateString);
		return reuse;
	}
}
