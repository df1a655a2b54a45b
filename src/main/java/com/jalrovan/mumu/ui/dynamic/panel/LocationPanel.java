package com.jalrovan.mumu.ui.dynamic.panel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.center.user.Place;
import com.jalrovan.mumu.module.utils.LocationMgr;

/**
 * A header row of the place chooser: where I am now, or the place chosen before; checked when it
 * is the one in force.
 */
public class LocationPanel {
    private final View contentView;

    public LocationPanel(Activity activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.dynamic_location_item, null);
        ((TextView) contentView.findViewById(R.id.location_name)).setText("当前位置");
        ((TextView) contentView.findViewById(R.id.location_address)).setText(LocationMgr.getInstance().getLocation().address);
    }

    public void setPlace(Place place, boolean checked) {
        ((TextView) contentView.findViewById(R.id.location_name)).setText(place.getName());
        ((TextView) contentView.findViewById(R.id.location_address)).setText(place.getAddress());
        setChecked(checked);
    }

    public void setChecked(boolean checked) {
        contentView.findViewById(R.id.location_check).setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    public View getContentView() {
        return contentView;
    }
}
