/*
 * Renders each BottomMenuItem of the share grid as an icon and a title, reusing recycled cells
 * through an ItemHolder stored as the view tag.
 */
package com.jalrovan.mumu.module.baseui.buttom.share;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;

import java.util.List;

public class ShareItemAdapter extends BaseListAdapter {

    public ShareItemAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // Only a fresh cell inflates the layout and looks up its views; a recycled cell gets its
        // holder back from the tag.
        if (null == convertView) {
            holder = new ItemHolder(this);
            convertView = inflate(R.layout.item_bottom_menu);
            holder.icon = (ImageView) convertView.findViewById(R.id.b_menu_item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.b_menu_item_title);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        BottomMenuItem item = (BottomMenuItem) getItem(position);
        holder.title.setText(item.getTitle());
        holder.icon.setImageResource(item.getIcon());
        // The default color is set on every bind, so a recycled cell does not keep a custom color
        // from the item it showed before. A nonzero item color then overrides it, and zero means
        // no custom color.
        holder.title.setTextColor(getContext().getResources().getColor(R.color.bottomPopMenuTextColor));

        if (item.getTextColor() != 0) {
            holder.title.setTextColor(item.getTextColor());
        }

        return convertView;
    }
}
