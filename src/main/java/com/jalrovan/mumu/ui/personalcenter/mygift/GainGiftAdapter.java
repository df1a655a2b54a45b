package com.jalrovan.mumu.ui.personalcenter.mygift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.gift.GiftDetail;

import java.util.List;

/**
 * One row per arrived gift: picture, name and who sent it.
 */
public class GainGiftAdapter extends BaseListAdapter {

    public GainGiftAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflate(R.layout.center_mygift_gain_item);
        }
        GiftDetail gift = (GiftDetail) getItem(position);
        ModuleHub.getZoneModule().loadImage((ImageView) view.findViewById(R.id.gift_img), gift.getImg());
        ((TextView) view.findViewById(R.id.gift_name)).setText(gift.getName());
        ((TextView) view.findViewById(R.id.gift_count)).setText(gift.getSender().getNickName() + " 送的");
        return view;
    }
}
