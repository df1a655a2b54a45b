package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.coin.CoinRecord;

import java.util.List;

/**
 * One row of my coin log: what it was for, when, and the coins in (+) or out (-).
 */
public class DiamondAdapter extends BaseListAdapter {

    public DiamondAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflate(R.layout.account_detail_item);
        CoinRecord record = (CoinRecord) getItem(position);
        ((TextView) convertView.findViewById(R.id.detail_item_title)).setText(record.getInfo());
        ((TextView) convertView.findViewById(R.id.detail_item_time)).setText(record.getTime());
        ((TextView) convertView.findViewById(R.id.detail_item_value)).setText((record.getCoin() > 0 ? "+" : "") + record.getCoin());
        return convertView;
    }
}
