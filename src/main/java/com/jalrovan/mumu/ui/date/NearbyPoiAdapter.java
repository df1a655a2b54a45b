package com.jalrovan.mumu.ui.date;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * Places around the map's centre, or found by a search: name and address.
 */
public class NearbyPoiAdapter extends BaseListAdapter {

    public NearbyPoiAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.date_place_item);
        }
        PoiInfo poi = (PoiInfo) getItem(position);
        ((TextView) convertView.findViewById(R.id.place_item_name)).setText(poi.name);
        ((TextView) convertView.findViewById(R.id.place_item_address)).setText(poi.address);
        convertView.findViewById(R.id.place_item_check).setVisibility(View.INVISIBLE);
        return convertView;
    }
}
