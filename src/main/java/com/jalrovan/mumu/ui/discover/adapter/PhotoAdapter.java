/*
 * Shows each user as a rounded avatar tile. The avatar view is cached in a PhotoViewHolder stored
 * in the row's tag, and a tap on the avatar goes to PhotoClickListener, which opens that user's
 * profile.
 */
package com.jalrovan.mumu.ui.discover.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.SelectableRoundedImageView;
import com.jalrovan.mumu.module.discover.UserInfo;

import java.util.List;

public class PhotoAdapter extends BaseListAdapter {

    /**
     * Kept in its own field so that PhotoClickListener can read it for navigation.
     */
    Context context;

    public PhotoAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;

        if (convertView == null) {
            holder = new PhotoViewHolder(this);
            // The layout is inflated with no parent, so the item root's layout params are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.discover_photo_item_view, null);
            holder.avatarView = (SelectableRoundedImageView) convertView.findViewById(R.id.discover_photo_avatar);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        UserInfo user = (UserInfo) getItem(position);
        // The avatar is reloaded on every bind, because a recycled holder still shows the previous
        // user's image.
        ModuleHub.getZoneModule().loadAvatar(holder.avatarView, user.getAvatar());
        // The listener is set on the avatar view, not the row. It is replaced on each bind so it
        // holds the current user.
        holder.avatarView.setOnClickListener(new PhotoClickListener(this, user));
        return convertView;
    }
}
