/*
 * List adapter that renders each BottomMenuItem's text in a recycled row, using a default text
 * color unless the item carries its own.
 */
package com.jalrovan.mumu.module.baseui.buttom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

public class ItemTextAdapter extends BaseListAdapter {

    public ItemTextAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder vh;

        // New rows are inflated only when no recycled view arrives; the holder kept in the tag
        // saves a findViewById on each rebind.
        if (convertView == null) {
            vh = new ItemViewHolder(this);
            convertView = inflate(R.layout.item_text_view);
            vh.label = (TextView) convertView.findViewById(R.id.custom_buttom_name);
            convertView.setTag(vh);
        } else {
            vh = (ItemViewHolder) convertView.getTag();
        }

        BottomMenuItem item = (BottomMenuItem) getItem(position);
        vh.label.setText(item.getText());
        // The default color is applied on every bind, so a recycled row that showed a custom color
        // doesn't keep it.
        vh.label.setTextColor(getContext().getResources().getColor(R.color.mm_text_c2));
        // 自定义文字颜色
        if (item.getTextColor() != 0) {
            // A color value of 0 counts as unset, so fully transparent black can't serve as a
            // custom color.
            vh.label.setTextColor(item.getTextColor());
        }
        return convertView;
    }

}
