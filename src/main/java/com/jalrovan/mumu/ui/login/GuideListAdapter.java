package com.jalrovan.mumu.ui.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * The guide's one-line choices; a tap on a row hands its position to the screen's select listener.
 */
public class GuideListAdapter extends BaseListAdapter {
    private final AdapterView.OnItemClickListener listener;

    public GuideListAdapter(Context context, List items, AdapterView.OnItemClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflate(R.layout.item_text_view);
        ((TextView) convertView.findViewById(R.id.custom_buttom_name)).setText(String.valueOf(getItem(position)));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(null, v, position, position);
            }
        });
        return convertView;
    }
}
