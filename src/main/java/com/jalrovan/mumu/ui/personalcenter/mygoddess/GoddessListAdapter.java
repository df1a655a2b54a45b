/*
 * List adapter whose items are Pursuer candidates. getView reuses each row's GoddessViewHolder
 * through the view tag, fills in name, avatar, province and age, and binds a fresh
 * GoddessLikeClickListener to the like button. PursuerSetCallback reaches the held
 * GoddessSetListener through this adapter after a goddess is set.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.center.interaction.Pursuer;

import java.util.List;

public class GoddessListAdapter extends BaseListAdapter {
	/**
	 * May be null; PursuerSetCallback checks it before calling onGoddessSet.
	 */
	GoddessSetListener listener;

	public GoddessListAdapter(Context context, List data,
			GoddessSetListener listener) {
		super(context, data);
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoddessViewHolder holder = null;
		// Only a new row is inflated and has its views looked up; a recycled row gets its holder
		// back from the tag set below.
		if (convertView == null) {
			convertView = inflate(R.layout.goddessitem);
			holder = new GoddessViewHolder(this);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.iv_avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_txt);
			holder.ageText = (TextView) convertView.findViewById(R.id.age_txt);
			holder.provinceText = (TextView) convertView
					.findViewById(R.id.tv_recommend_area);
			holder.likeButton = (ImageView) convertView
					.findViewById(R.id.setgoddess_btn);

			convertView.setTag(holder);
		} else {
			holder = (GoddessViewHolder) convertView.getTag();
		}

		// 设置数据
		Pursuer pursuer = (Pursuer) getItem(position);

		holder.nameText.setText(pursuer.getNickName());
		ModuleHub.getZoneModule().loadImage(holder.avatar, pursuer.getIcon());
		holder.provinceText.setText("来自" + pursuer.getProvince());
		holder.ageText.setText(String.valueOf(pursuer.getAge()) + "岁");
		// A new listener is set on every bind, so a recycled row acts on the Pursuer it shows now
		// and not on the one it first showed.
		holder.likeButton.setOnClickListener(new GoddessLikeClickListener(this,
				pursuer));

		return convertView;
	}
}
