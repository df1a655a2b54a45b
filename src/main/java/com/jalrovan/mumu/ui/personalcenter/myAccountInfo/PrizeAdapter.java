package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.account.Notice;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * One prize I won. A top-up (type 3) not yet taken asks for the number to top up; one taken, or a
 * parcel on its way (status 2 and on), shows where it went.
 */
public class PrizeAdapter extends BaseListAdapter {

    public PrizeAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflate(R.layout.account_detail_item);
        final Notice prize = (Notice) getItem(position);
        ((TextView) convertView.findViewById(R.id.detail_item_title)).setText(prize.getName());
        ((TextView) convertView.findViewById(R.id.detail_item_time)).setText(prize.getTime());
        final boolean taken = prize.getStatus() >= 2;
        ((TextView) convertView.findViewById(R.id.detail_item_value)).setText(taken ? "查看" : prize.getType() == 3 ? "领取" : "");
        convertView.setOnClickListener(taken || prize.getType() == 3 ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), taken ? PrizeLogisticsAct.class : PrizePhoneWrite.class)
                        .putExtra("id", prize.getId()));
            }
        } : null);
        return convertView;
    }
}
