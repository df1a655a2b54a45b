/*
 * Grid adapter for a user's album. Items arrive with the public photos first and the private ones
 * after them, and publicCount marks the boundary. Public cells show the photo resized. Private
 * cells show it rounded with a lock overlay, whose icon depends on the viewer's own video
 * certification flag. While fewer than ten photos are held, one trailing cell shows an add
 * placeholder.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.SelectableRoundedImageView;
import com.jalrovan.mumu.module.center.album.Album;

import java.util.List;

public class PhotoAdapter extends BaseListAdapter {

    private List photos;
    private int publicCount;

    public PhotoAdapter(Context context, List items, int publicCount) {
        super(context, items);
        this.photos = items;
        this.publicCount = publicCount;
    }

    @Override
    public int getCount() {
        // With 3 photos the grid reports one more than the base count and position 3 becomes the
        // add cell; at 10 or more photos no add cell appears.
        return photos.size() >= 10 ? super.getCount() : super.getCount() + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PhotoViewHolder holder;

        // A new row gets its holder stored as the view tag; a recycled row gets the same holder
        // back.
        if (convertView == null) {
            convertView = inflate(R.layout.item_photo);
            holder = new PhotoViewHolder(this);
            holder.photoImage = (SelectableRoundedImageView) convertView.findViewById(R.id.item_photo_img);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.item_lock_icon);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        // Positions past the photo list are the add cell, whose image is set to null with the add
        // icon as placeholder.
        if (position >= photos.size()) {
            ModuleHub.getZoneModule().displayWithPlaceholder(holder.photoImage, null, R.drawable.icon_mine_add);
        } else {
            Album album = (Album) getItem(position);
            // Example: with publicCount 3, positions 3 and up are private and get the lock
            // overlay.
            if (position >= publicCount) {//私密
                ModuleHub.getZoneModule().displayRounded(holder.photoImage, album.getPic(), 200, 20.0F);
                holder.lockIcon.setVisibility(View.VISIBLE);
                if (ModuleHub.getCenterModule().getMyInfo().getCertify_video() == 1) {
                    holder.lockIcon.setImageResource(R.drawable.profile_send_icon);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    holder.lockIcon.setLayoutParams(layoutParams);
                    holder.lockIcon.setImageResource(R.drawable.yellow_lock);
                }
            } else {
                holder.lockIcon.setVisibility(View.GONE);
                ModuleHub.getZoneModule().displayResized(holder.photoImage, album.getPic(), 200);
            }
        }
        return convertView;
    }
}
