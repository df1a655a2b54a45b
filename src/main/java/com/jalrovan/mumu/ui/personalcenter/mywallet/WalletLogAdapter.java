/*
 * Renders each CoinRecord as a row with a signed amount, a description and a formatted time. Row
 * views are recycled through a WalletLogHolder kept in the view tag, so each row's child views are
 * looked up only once.
 */
package com.jalrovan.mumu.ui.personalcenter.mywallet;

import com.jalrovan.mumu.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.coin.CoinRecord;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.List;

public class WalletLogAdapter extends BaseListAdapter {

	public WalletLogAdapter(Context context, List datas) {
		super(context, datas);
	}

	@Override
	public View getView(int index, View reuse, ViewGroup parent) {
		WalletLogHolder holder;
		if (reuse == null) {
			reuse = inflate(R.layout.center_mywallet_coinlog_item);
			holder = new WalletLogHolder(this);
			holder.amountView = (TextView) reuse.findViewById(R.id.num_txt);
			// titleView shows the record's info text from desc_txt.
			holder.titleView = (TextView) reuse.findViewById(R.id.desc_txt);
			holder.timeView = (TextView) reuse.findViewById(R.id.time_txt);
			reuse.setTag(holder);
		} else {
			holder = (WalletLogHolder) reuse.getTag();
		}
		CoinRecord item = (CoinRecord) getItem(index);
		// Only positive amounts get an explicit plus sign, since negatives already print their
		// minus. So 5 shows +5, -3 shows -3 and 0 shows 0.
		if (item.getCoin() > 0) {
			holder.amountView.setText("+" + item.getCoin());
		} else {
			holder.amountView.setText(String.valueOf(item.getCoin()));
		}
		holder.timeView.setText(DateUtils.formatLogTime(item.getTime()));
		holder.titleView.setText(item.getInfo());
		return reuse;
	}
}
