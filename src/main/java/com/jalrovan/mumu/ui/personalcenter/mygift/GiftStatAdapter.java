package com.jalrovan.mumu.ui.personalcenter.mygift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.gift.GiftStat;

import java.util.List;

/**
 * One cell per gift: its picture, name, how many were received and the coins each is worth.
 */
public class GiftStatAdapter extends BaseListAdapter {

    public GiftStatAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflate(R.layout.center_mygift_exchange_item);
        }
        GiftStat gift = (GiftStat) getItem(position);
        ModuleHub.getZoneModule().loadImage((ImageView) view.findViewById(R.id.gift_img), gift.getImg());
        ((TextView) view.findViewById(R.id.gift_name)).setText(gift.getName());
        ((TextView) view.findViewById(R.id.gift_count)).setText("x" + gift.getCount());
        ((TextView) view.findViewById(R.id.gift_earn)).setText(gift.getEarn() + "金币");
        return view;
    }
}
