/*
 * List adapter for plaza users using the view-holder pattern. New rows are inflated and their
 * child views cached in a PlazaViewHolder stored as the row's tag; recycled rows reuse that
 * holder. Each bind fills the name, age, province and tag text. It also loads the avatar through
 * the zone module and attaches a fresh PlazaItemClickListener.
 */
package com.jalrovan.mumu.ui.plaza;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.game.api.bean.PlazaUser;

import java.util.List;

public class PlazaListAdapter extends BaseListAdapter {
    final PlazaListPanel outer;

    /**
     * 初始化适配器
     *
     * @param context 上下文
     * @param list    用户列表
     */
    public PlazaListAdapter(PlazaListPanel panel, Context context, List list) {
        super(context, list);
        this.outer = panel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlazaViewHolder holder;
        // convertView is null when there is no recycled row to reuse; the setTag below is what
        // lets the else branch recover the holder.
        if (convertView == null) {
            holder = new PlazaViewHolder(this);
            convertView = inflate(R.layout.plaza_list_row);
            holder.avatarView = (CircleImageView)
                    convertView.findViewById(R.id.plaza_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.plaza_name);
            holder.ageView = (TextView) convertView.findViewById(R.id.plaza_age);
            holder.infoView = (TextView) convertView.findViewById(R.id.plaza_info);
            holder.tagView = (TextView) convertView.findViewById(R.id.plaza_tag);
            convertView.setTag(holder);
        } else {
            holder = (PlazaViewHolder) convertView.getTag();
        }

        // The cast assumes every element is a PlazaUser, as supplied from the cached page list by
        // PlazaListPanel.
        PlazaUser item = (PlazaUser) getItem(position);
        holder.nameView.setText(item.nickname);
        holder.ageView.setText(item.age + "岁");
        holder.infoView.setText(item.province);
        holder.tagView.setText(item.show);
        ModuleHub.getZoneModule().loadAvatar(holder.avatarView, item.avatar);

        // A new listener on every bind replaces the previous one, so a recycled row never keeps an
        // earlier item's click target.
        PlazaItemClickListener listener =
                new PlazaItemClickListener(this, convertView, item, holder);
        holder.avatarView.setOnClickListener(listener);
        convertView.setOnClickListener(listener);

        return convertView;
    }
}
