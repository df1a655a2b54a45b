package com.jalrovan.mumu.ui.login;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * Kinds of person to choose from, the one already chosen (if any) checked.
 */
public class InterestAdapter extends BaseListAdapter {
    private final String chosen;

    public InterestAdapter(Context context, List list, String chosen) {
        super(context, list);
        this.chosen = chosen;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflate(R.layout.choice_item);
        String kind = (String) getItem(position);
        ((CheckedTextView) convertView).setText(kind);
        ((CheckedTextView) convertView).setChecked(kind.equals(chosen));
        return convertView;
    }
}
