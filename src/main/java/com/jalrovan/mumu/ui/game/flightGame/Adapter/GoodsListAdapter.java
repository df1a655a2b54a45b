/*
 * Binds GoodsItem rows for a list, showing each item's thumbnail, name and money price. The row's
 * buy button and its price button both start the same delayed loading-dialog chain, which ends on
 * the payment list. Rows are recycled through a GoodsViewHolder kept in the view's tag.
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

public class GoodsListAdapter extends BaseListAdapter {

	/**
	 * Kept for the callback chain, whose last step reads it through its owner links to open the
	 * payment list.
	 */
	Context context;

	public GoodsListAdapter(Context context, List data) {
		super(context, data);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;
		if (convertView == null) {
			convertView = inflate(R.layout.item_goods_list_layout);
			holder = new GoodsViewHolder(this);

			holder.priceButton = (CustomImageGameButton) convertView.findViewById(R.id.btn_goods_price);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_goods_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.text_goods_name);

			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		GoodsItem bean = (GoodsItem) getItem(position);
		ModuleHub.getZoneModule().displayThumbnail(holder.icon, bean.getImg());
		String goodName = bean.getName();
		holder.titleText.setText(goodName);
		holder.priceButton.setText("需要\n\uffe5"+bean.getMoney());

		// Both listeners are replaced on every bind, so a recycled row always acts on the item it
		// now shows and not on the item it showed before.
		convertView.findViewById(R.id.btn_goods_buy).setOnClickListener(new GoodsBuyClickListener(this, bean));
		holder.priceButton.setOnClickListener(new GoodsPriceClickListener(this, bean));
		return convertView;
	}
}
