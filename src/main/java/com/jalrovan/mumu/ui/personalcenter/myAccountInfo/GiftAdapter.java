package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.gift.GiftDetail;

import java.util.List;

/**
 * One gift I received: the gift, who sent it and when.
 */
public class GiftAdapter extends BaseListAdapter {

    public GiftAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflate(R.layout.account_detail_item);
        GiftDetail gift = (GiftDetail) getItem(position);
        ((TextView) convertView.findViewById(R.id.detail_item_title)).setText(gift.getName());
        ((TextView) convertView.findViewById(R.id.detail_item_time)).setText(gift.getTime());
        ((TextView) convertView.findViewById(R.id.detail_item_value)).setText(gift.getSender() == null ? "" : gift.getSender().getNickName());
        return convertView;
    }
}
