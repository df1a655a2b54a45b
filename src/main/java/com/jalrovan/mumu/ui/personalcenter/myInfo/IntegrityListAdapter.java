/*
 * Builds rows of the integrity category list from HonestyItem entries using the item_honest
 * layout. Each new row caches its title, subtitle and icon views in an IntegrityViewHolder stored
 * as the view tag, and recycled rows reuse that holder. The subtitle joins the item's count and
 * tips through IntegrityCategoryView.formatCount, and the icon gets a dashed-line drawer in
 * color_ccc.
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
import com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityCategoryView;

import java.util.List;

/**
 * Adapter for the integrity category list.
 */
public class IntegrityListAdapter extends BaseListAdapter {

    public IntegrityListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntegrityViewHolder holder;

        // A null convertView means no recycled row is available, so one is inflated and its holder
        // attached. Later calls read the holder back from the tag.
        if (convertView == null) {
            holder = new IntegrityViewHolder();
            convertView = inflate(R.layout.item_honest);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_honest_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_honest_subtitle);
            holder.iconView = (CustomDrawView) convertView.findViewById(R.id.iv_honest_icon);
            convertView.setTag(holder);
        } else {
            holder = (IntegrityViewHolder) convertView.getTag();
        }

        if (!isEmpty()) {
            HonestyItem item = (HonestyItem) getItem(position);
            holder.titleView.setText(item.getName());
            holder.subtitleView.setText(IntegrityCategoryView.formatCount(item.getNum(), item.getTips()));
            holder.iconView.setDrawer(new DashedLineDecoration(R.color.color_ccc));
        }
        return convertView;
    }
}
