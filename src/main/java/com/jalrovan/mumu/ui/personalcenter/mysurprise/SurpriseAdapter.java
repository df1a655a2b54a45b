package com.jalrovan.mumu.ui.personalcenter.mysurprise;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.surprise.SurpriseUser;

import java.util.List;

/**
 * One row per surprise: who won it, when, and whether it was received (0 not yet).
 */
public class SurpriseAdapter extends BaseListAdapter {

    public SurpriseAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflate(R.layout.center_mysurprise_record_item);
        }
        SurpriseUser item = (SurpriseUser) getItem(position);
        ModuleHub.getZoneModule().loadImage((ImageView) view.findViewById(R.id.surprise_avatar), item.getAvatar());
        ((TextView) view.findViewById(R.id.surprise_name)).setText(item.getNickname() + " 为你赢得了惊喜");
        ((TextView) view.findViewById(R.id.surprise_time)).setText(item.getTm());
        ((TextView) view.findViewById(R.id.surprise_state)).setText(item.getStatus() == 0 ? "待收取" : "已收取");
        return view;
    }
}
