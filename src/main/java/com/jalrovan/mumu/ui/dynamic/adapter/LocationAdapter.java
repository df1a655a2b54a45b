package com.jalrovan.mumu.ui.dynamic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.user.Place;

import java.util.List;

/**
 * Places to publish at: name and address.
 */
public class LocationAdapter extends BaseListAdapter {

    public LocationAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.dynamic_location_item);
        }
        Place place = (Place) getItem(position);
        ((TextView) convertView.findViewById(R.id.location_name)).setText(place.getName());
        ((TextView) convertView.findViewById(R.id.location_address)).setText(place.getAddress());
        convertView.findViewById(R.id.location_check).setVisibility(View.GONE);
        return convertView;
    }
}
