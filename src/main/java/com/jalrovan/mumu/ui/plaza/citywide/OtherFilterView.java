package com.jalrovan.mumu.ui.plaza.citywide;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalrovan.mumu.module.center.ReportConfig;

/**
 * The other conditions (avatar, video certified, online); a tap sets the list's filter.
 */
public class OtherFilterView implements AdapterView.OnItemClickListener {
    private final CityWideAct activity;
    private final ListView listView;

    public OtherFilterView(CityWideAct activity) {
        this.activity = activity;
        listView = new ListView(activity);
        listView.setBackgroundColor(0xffffffff);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, ReportConfig.otherOptions));
        listView.setOnItemClickListener(this);
    }

    public View getView() {
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.setHeightFilter(position);
    }
}
