/*
 * Binds GoodsItem rows priced in coins, showing each item's thumbnail, a count label cut from its
 * name and its coin cost. The row's buy button and its price button both start a delayed purchase
 * through buyPlane. Rows are recycled through a TimesViewHolder kept in the view's tag.
 */
package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.pay.GoodsItem;

import java.util.List;

public class TimesListAdapter extends BaseListAdapter {

	/**
	 * The redirect callbacks read this through their owner links to open the payment list.
	 */
	Context context;

	public TimesListAdapter(Context context, List data) {
		super(context, data);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TimesViewHolder holder = null;
		if (convertView == null) {
			convertView = inflate(R.layout.item_times_list_layout);
			holder = new TimesViewHolder(this);

			holder.priceButton = (CustomImageGameButton) convertView.findViewById(R.id.btn_goods_price);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_goods_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.text_goods_name);

			convertView.setTag(holder);
		} else {
			holder = (TimesViewHolder) convertView.getTag();
		}
		GoodsItem bean = (GoodsItem) getItem(position);
		ModuleHub.getZoneModule().displayThumbnail(holder.icon, bean.getImg());
		String goodName = bean.getName();
		// Keeps the name up to its first 次, so a name of 5次卡 shows X5. A name without 次 makes
		// indexOf return -1, and substring then throws.
		holder.titleText.setText("X"+goodName.substring(0, goodName.indexOf("次")));
		holder.priceButton.setText("需要\n" + bean.getCoincost() +"金币");

		convertView.findViewById(R.id.btn_goods_buy).setOnClickListener(new TimesBuyClickListener(this, bean));
		holder.priceButton.setOnClickListener(new TimesPriceClickListener(this, bean));
		return convertView;
	}
}
