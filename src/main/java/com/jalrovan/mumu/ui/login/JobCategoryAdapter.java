package com.jalrovan.mumu.ui.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * The industries, the selected one marked.
 */
public class JobCategoryAdapter extends BaseListAdapter {
    private int selectedIndex = -1;

    public JobCategoryAdapter(Context context, List names) {
        super(context, names);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflate(R.layout.item_text_view);
        convertView.setBackgroundColor(getResources().getColor(position == selectedIndex ? R.color.white : R.color.allbg));
        ((TextView) convertView.findViewById(R.id.custom_buttom_name)).setText(String.valueOf(getItem(position)));
        return convertView;
    }
}
