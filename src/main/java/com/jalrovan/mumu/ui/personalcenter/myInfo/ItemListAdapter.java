/*
 * Fills item_honest rows from HonestyItem entries in the same way as the integrity adapter, but
 * the subtitle shows the item's tips text directly, with no count. Rows reuse an ItemViewHolder
 * kept in the view tag.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CustomDrawView;
import com.jalrovan.mumu.module.baseui.DashedLineDecoration;
import com.jalrovan.mumu.module.center.HonestyItem;

import java.util.List;

public class ItemListAdapter extends BaseListAdapter {

    public ItemListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        if (convertView == null) {
            holder = new ItemViewHolder();
            convertView = inflate(R.layout.item_honest);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_honest_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_honest_subtitle);
            holder.iconView = (CustomDrawView) convertView.findViewById(R.id.iv_honest_icon);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // With an empty list, binding is skipped and the row keeps its layout defaults.
        if (!isEmpty()) {
            HonestyItem item = (HonestyItem) getItem(position);
            holder.titleView.setText(item.getName());
            holder.subtitleView.setText(item.getTips());
            // A new drawer object is set on every bind, recycled rows included.
            holder.iconView.setDrawer(new DashedLineDecoration(R.color.color_ccc));
        }
        return convertView;
    }
}
