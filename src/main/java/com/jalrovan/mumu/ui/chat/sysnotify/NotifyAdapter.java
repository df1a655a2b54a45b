/*
 * List adapter for system notifications. Each row's NotifyRecord carries a JSON payload that
 * getView parses into a PopupMessage, then uses to fill the avatar, time, title and content and to
 * decide whether an action button is shown. Child views are cached in a ViewHolder stored as the
 * row's tag. Click handling goes to NotifyActionListener and NotifyAvatarClickListener, which each
 * receive the parsed popup.
 */
package com.jalrovan.mumu.ui.chat.sysnotify;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.db.NotifyRecord;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.command.data.PopupMessage;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.List;

/**
 * 系统通知的适配器.
 */
public class NotifyAdapter extends BaseListAdapter {

    public NotifyAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Called on every bind, so a recycled row always ends up with the same title and content
     * colors.
     */
    public void setTextColors(ViewHolder holder, int titleColor, int contentColor) {
        holder.titleView.setTextColor(titleColor);
        holder.contentView.setTextColor(contentColor);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h;

        // A fresh row is inflated and its child views are looked up once; a recycled row reuses
        // the holder kept in its tag.
        if (convertView == null) {
            h = new ViewHolder();

            convertView = inflate(R.layout.module_system_notify_item);
            h.avatarView = (CircleImageView) convertView.findViewById(R.id.item_notify_avatar);
            h.timeView = (TextView) convertView.findViewById(R.id.item_notify_time);
            h.contentView = (TextView) convertView.findViewById(R.id.item_notify_content_text);
            h.titleView = (TextView) convertView.findViewById(R.id.item_notify_title_text);
            h.actionButton = (Button) convertView.findViewById(R.id.item_notify_action_button);

            convertView.setTag(h);
        } else
            h = (ViewHolder) convertView.getTag();


        // With no items, the inflated or recycled view is returned unfilled.
        if (!isEmpty()) {

            NotifyRecord record = (NotifyRecord) getItem(position);

            final PopupMessage popup = new PopupMessage();
            // A new PopupMessage is parsed on each bind, so the JSON is parsed again every time a
            // row is shown.
            popup.parseJson(record.getSysNotify());

            ModuleHub.getZoneModule().loadAvatar(h.avatarView, popup.getImage());
            // The record's notify id is the value handed to the time formatter.
            h.timeView.setText(DateUtils.formatTime(record.getNotifyId()));
            h.titleView.setText(popup.getTitle());
            h.contentView.setText(popup.getContent());

            // Both listeners are cleared because a recycled row may still hold listeners from a
            // row that had a button. INVISIBLE keeps the button's space in the layout.
            if (popup.findEnabledButton() == null || TextUtils.isEmpty(popup.findEnabledButton().getTag())) {
                h.actionButton.setOnClickListener(null);
                h.avatarView.setOnClickListener(null);
                h.actionButton.setVisibility(View.INVISIBLE);
            } else {

                h.actionButton.setVisibility(View.VISIBLE);
                h.actionButton.setText(popup.findEnabledButton().getTag());
                // New listener objects capture this row's popup and record, replacing whatever the
                // recycled view held.
                h.actionButton.setOnClickListener(new NotifyActionListener(this, popup, record));
                h.avatarView.setOnClickListener(new NotifyAvatarClickListener(this, popup));

            }
            setTextColors(h, getResources().getColor(R.color.c15), getResources().getColor(R.color.c24));
        }

        return convertView;
    }
}
