package com.jalrovan.mumu.ui.plaza.citywide;

import android.content.Context;

import com.jalrovan.mumu.ui.plaza.nearby.NearbyAdapter;

import java.util.List;

/**
 * The same-city people, in the rows the nearby list uses.
 */
public class CityWideAdapter extends NearbyAdapter {

    public CityWideAdapter(Context context, List list) {
        super(context, list);
    }
}
