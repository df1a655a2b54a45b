/*
 * Binds a GiftDialog's gift list to grid cells and reuses each recycled cell's views through a
 * GiftViewHolder stored as the view's tag. Each bind fills the icon, name and price from the
 * GiftGoods at that position. It also attaches a fresh GiftItemClickListener, which reads the
 * dialog's fields to check the balance and send the gift.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.gift.GiftGoods;

import java.util.List;

class GiftAdapter extends BaseListAdapter {

    /**
     * The owning dialog; GiftItemClickListener reaches the dialog's status tip, target user and
     * source id through this field.
     */
    final GiftDialog dialog;

    public GiftAdapter(GiftDialog dialog, Context context, List list) {
        super(context, list);
        this.dialog = dialog;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        GiftViewHolder holder = null;
        // A new cell is inflated and its views are looked up once; a recycled cell carries its
        // holder in the tag, so the lookups are not repeated.
        if (convertView == null) {
            convertView = inflate(R.layout.com_jalrovan_im_ui_utils_dialog_gift_list_item);
            holder = new GiftViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.com_jalrovan_chat_gift_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.com_jalrovan_chat_gift_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.com_jalrovan_im_ui_utils_coin_text);
            holder.buyButton = (TextView) convertView.findViewById(R.id.com_jalrovan_im_ui_utils_gift_buy);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        GiftGoods gift = (GiftGoods) getItem(position);
        ModuleHub.getZoneModule().loadImage(holder.icon, gift.getImg(), 100);
        holder.nameText.setText(gift.getName());
        // The price gets the "金币" (gold coins) suffix, so a price of 50 shows "50金币".
        holder.priceText.setText(gift.getPrice() + "金币");

        // A new listener on each bind captures the current position, so a recycled cell sends
        // clicks to the item it now shows; the buy button and the whole cell share this listener.
        GiftItemClickListener clickListener = new GiftItemClickListener(this, position);

        holder.buyButton.setOnClickListener(clickListener);
        convertView.setOnClickListener(clickListener);
        return convertView;
    }


}
