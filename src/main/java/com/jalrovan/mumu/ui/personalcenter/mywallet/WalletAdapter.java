/*
 * Renders each wallet GoodsItem as a row with an icon, a name, a description and a buy button
 * labelled with its price. Rows are recycled through a WalletItemHolder kept in the view tag. Each
 * bind attaches a new WalletBuyListener, so the button opens the pay list for the item now in that
 * row.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import com.jalrovan.mumu.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.pay.GoodsItem;

import java.util.List;

public class WalletAdapter extends BaseListAdapter {
	Context context;

	public WalletAdapter(Context context, List datas) {
		super(context, datas);
		this.context = context;
	}

	@Override
	public View getView(int index, View reuse, ViewGroup parent) {
		WalletItemHolder holder;
		// A null reuse means the row must be inflated and its child views looked up once. After
		// that the tag supplies them.
		if (reuse == null) {
			reuse = inflate(R.layout.center_mywallet_act_item);
			holder = new WalletItemHolder(this);
			holder.iconView = (ImageView) reuse.findViewById(R.id.wallet_item_icon);
			holder.titleView = (TextView) reuse.findViewById(R.id.wallet_item_title);
			holder.descView = (TextView) reuse.findViewById(R.id.wallet_item_introduce);
			holder.buyButton = (Button) reuse.findViewById(R.id.wallet_item_pay);
			reuse.setTag(holder);
		} else {
			holder = (WalletItemHolder) reuse.getTag();
		}
		GoodsItem item = (GoodsItem) getItem(index);
		
		ModuleHub.getZoneModule().loadImage(holder.iconView, item.getImg(), 54);
		holder.titleView.setText(item.getName());
		holder.descView.setText(item.getInfo());
		// The label is the currency sign followed by getMoney's value as is; for example, money 6
		// shows as ￥6.
		holder.buyButton.setText("￥" + item.getMoney());
		holder.buyButton.setOnClickListener(new WalletBuyListener(this, item));
		return reuse;
	}
}
