/*
 * Adapter for address lists with two modes fixed at construction. Type 1 shows editable rows that
 * open the update page; any other type shows selectable rows with a check icon. The adapter tracks
 * one selected position. Clicking a row in select mode stores that position and refreshes the
 * list, so each row redraws its icon. Rows reuse convertView, with a holder stored as the view's
 * tag.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.address.AddressInfo;

import java.util.List;

/**
 * 地址列表适配器
 */
public class AddressListAdapter extends BaseListAdapter {

    /**
     * Fixed for the adapter's life, so every recycled view carries the holder type its mode
     * expects and the tag casts hold.
     */
    int type; // 适配器类型 1显示编辑 其他显示选中
    /**
     * -1 means nothing is selected; SelectAddressSubmitListener checks for it before submitting.
     */
    int selectedPosition = -1; // 选中位置

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list    数据列表
     * @param type    适配器类型
     */
    public AddressListAdapter(Context context, List list, int type) {
        super(context, list);
        this.type = type;
    }

    /**
     * 设置选中位置
     *
     * @param selectedPosition 选中位置
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Makes the visible rows rebind, so the old selection loses its check and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (type == 1) {// 显示编辑
            AddressHolder holder;
            if (convertView == null) {
                // Views are looked up once per inflated row; reused rows get their holder back
                // from the tag.
                convertView = inflate(R.layout.item_my_address);
                holder = new AddressHolder(this);
                holder.nameText = (TextView) convertView.findViewById(R.id.nameInput);
                holder.detailText = (TextView) convertView.findViewById(R.id.detailInput);
                holder.phoneText = (TextView) convertView.findViewById(R.id.phoneInput);
                convertView.setTag(holder);
            } else {
                holder = (AddressHolder) convertView.getTag();
            }
            AddressInfo address = (AddressInfo) getItem(position);
            holder.nameText.setText(address.getName());
            // Province, city and detail are joined with no separator.
            holder.detailText.setText(address.getProvince() + address.getCity() + address.getDetail());
            holder.phoneText.setText(address.getPhone());
            // A fresh listener on each bind ties the click to this row's current position, so a
            // recycled view does not keep an older row's position.
            convertView.setOnClickListener(new AddressItemClickListener(this, position));
        } else { // 显示选中
            AddressCheckHolder holder;
            if (convertView == null) {
                convertView = inflate(R.layout.item_address_select);
                holder = new AddressCheckHolder(this);
                holder.nameText = (TextView) convertView.findViewById(R.id.nameInput);
                holder.detailText = (TextView) convertView.findViewById(R.id.detailInput);
                holder.phoneText = (TextView) convertView.findViewById(R.id.phoneInput);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.addressIcon);
                convertView.setTag(holder);
            } else {
                holder = (AddressCheckHolder) convertView.getTag();
            }
            AddressInfo address = (AddressInfo) getItem(position);
            holder.nameText.setText(address.getName());
            holder.detailText.setText(address.getProvince() + address.getCity() + address.getDetail());
            holder.phoneText.setText(address.getPhone());
            // Same per-bind listener as in edit mode. Below, with selectedPosition 2, row 2 gets
            // setChecked(true) and every other row gets false; with -1, no row is checked.
            convertView.setOnClickListener(new AddressCheckClickListener(this, position));
            // 设置选中状态
            holder.setChecked(selectedPosition == position);
        }
        return convertView;
    }
}
