/*
 * Renders each user of the discover list through a UserItemView kept in the row's tag, reuses
 * recycled rows, hides the mark on the final row, and sends row taps to DiscoverItemClickListener.
 */
package com.jalrovan.mumu.ui.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.ui.discover.UserItemView;

import java.util.List;

public class DiscoverAdapter extends BaseListAdapter {

    public DiscoverAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new item view is built only when no recycled row is offered, and the tag lets later
        // calls fetch that same item view back.
        if (convertView == null) {
            UserItemView itemView = new UserItemView(getContext(), 0);
            convertView = itemView.getContentView();
            convertView.setTag(itemView);
        }

        UserInfo user = (UserInfo) getItem(position);
        UserItemView itemView = (UserItemView) convertView.getTag();
        itemView.bind(user);
        //最后一行的分割线需要去掉
        if (position == getCount() - 1) {
            itemView.setMarkVisible(false);
        } else {
            // A recycled row may have been the last row before, so the mark must be switched back
            // on here.
            itemView.setMarkVisible(true);
        }
        // A new listener is attached on every bind, so the tap goes to this position's user and
        // not to a user the row showed earlier.
        convertView.setOnClickListener(new DiscoverItemClickListener(this, user));
        return convertView;
    }

}
