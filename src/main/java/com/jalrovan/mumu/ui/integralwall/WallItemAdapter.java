/*
 * Adapter that renders each credit-wall item with a WallItemView.
 */
package com.jalrovan.mumu.ui.integralwall;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.promotion.AppItem;

import java.util.ArrayList;
import java.util.List;

public class WallItemAdapter extends BaseListAdapter {

    ArrayList itemList = new ArrayList();

    public WallItemAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WallItemView view;
        // A new WallItemView is stored in the tag of its content view so recycled rows reuse it;
        // bindData then replaces the item, button text, downloader and listeners for the new
        // position.
        if (convertView == null) {
            view = new WallItemView(getContext());
            convertView = view.getContentView();
            convertView.setTag(view);
        } else {
            view = (WallItemView) convertView.getTag();
        }
        // Binding is skipped while the adapter holds no items.
        if (!isEmpty())
            view.bindData((AppItem) getItem(position));
        return convertView;
    }
}
