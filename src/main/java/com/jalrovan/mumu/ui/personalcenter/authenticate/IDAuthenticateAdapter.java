/*
 * List adapter that renders each AuthenticateItem as a row with an icon, title, status and detail
 * text, recycling row views through a ViewHolder stored in the view's tag. Each row enlarges and
 * recolors either its title or its status, chosen by the item's type: type 1 emphasizes the title,
 * any other value the status.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.Authenticate.AuthenticateItem;

import java.util.List;

/**
 * 身份认证信息类适配器
 * 
 */
public class IDAuthenticateAdapter extends BaseListAdapter {

	public IDAuthenticateAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row is inflated and has its children looked up; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			convertView = inflate(R.layout.authenticate_id_item);

			holder = new ViewHolder(this);

			holder.icon = (ImageView) convertView.findViewById(R.id.ivLogo);

			holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);

			holder.statusView = (TextView) convertView.findViewById(R.id.statusTv_tv);

			holder.detailView = (TextView) convertView.findViewById(R.id.detail_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Items must be AuthenticateItem, or this cast throws.
		AuthenticateItem item = (AuthenticateItem) getItem(position);

		// Both text views are reset to size 16 and the default color first, because a recycled row
		// may still carry the emphasis set for an item of the other type.
		holder.titleView.setTextSize(16);
		holder.statusView.setTextSize(16);

		holder.titleView.setTextColor(getResources().getColor(R.color.txt_big));
		holder.statusView.setTextColor(getResources().getColor(R.color.txt_big));

		if (item.getType() == 1) {
			// 类别为1时突出标题，否则突出状态：加大字体并换色
			holder.titleView.setTextSize(21);

			holder.titleView.setTextColor(getResources().getColor(R.color.orange_two));
		} else {
			holder.statusView.setTextSize(21);

			holder.statusView.setTextColor(getResources().getColor(R.color.orange_two));
		}

		holder.icon.setImageResource(item.getIcon());
		holder.titleView.setText(item.getTitle());
		holder.statusView.setText(item.getStatus());
		holder.detailView.setText(item.getDetail());

		return convertView;
	}

}
