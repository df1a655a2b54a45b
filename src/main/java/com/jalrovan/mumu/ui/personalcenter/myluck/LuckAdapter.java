/*
 * List adapter for users who gave luck points. Each row shows the avatar, nickname, formatted
 * time, tag and a fixed colored message, and a tap on the avatar opens that user's profile. Rows
 * are recycled through a LuckViewHolder stored in the view's tag.
 */
package com.jalrovan.mumu.ui.personalcenter.myluck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.center.lucky.LuckyUser;
import com.jalrovan.mumu.ui.utils.DateUtils;
import com.jalrovan.mumu.ui.utils.SpanTextBuilder;

import java.util.List;

public class LuckAdapter extends BaseListAdapter {

    public LuckAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LuckViewHolder holder;
        View view;
        // A new row is inflated and its child views are looked up once; a recycled row reuses the
        // holder stored in its tag.
        if(convertView == null) {
            view = inflate(R.layout.center_myluck_item);
            holder = new LuckViewHolder(this);
            holder.avatar = (CircleImageView) view.findViewById(R.id.avatar_view);
            holder.nameText = (TextView) view.findViewById(R.id.name_label);
            holder.infoText = (TextView) view.findViewById(R.id.info_label);
            holder.luckText = (TextView) view.findViewById(R.id.luck_label);
            holder.timeText = (TextView) view.findViewById(R.id.time_label);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (LuckViewHolder) convertView.getTag();
        }
        LuckyUser user = (LuckyUser) getItem(position);
        holder.nameText.setText(user.getNickname());
        holder.timeText.setText(DateUtils.formatTime(user.getTime()));
        holder.infoText.setText(user.getTag());
        SpanTextBuilder spb = new SpanTextBuilder();
        spb.clear();
        spb.appendColored("给你加了", null, null);
        // The middle part is tinted with the luck_value color, read as a string. The amount is
        // always the literal 1, not a value taken from the user.
        spb.appendColored(" 1 ", getContext().getResources().getString(R.color.luck_value), null);
        spb.appendColored("点幸运", null, null);
        holder.luckText.setText(spb.toSpannable());
        ModuleHub.getZoneModule().loadImage(holder.avatar, user.getAvatar());
        // Each new listener carries this row's position, and on click it reads the item at that
        // position from the adapter's current list.
        holder.avatar.setOnClickListener(new LuckItemClickListener(this, position));
        return view;
    }
}
