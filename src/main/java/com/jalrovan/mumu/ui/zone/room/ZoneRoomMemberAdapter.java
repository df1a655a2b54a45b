/*
 * Binds UserInfo items to rows of the room member list, reusing row views through ViewHolder tags.
 * Each bind loads the avatar, fills in name and age, marks the active user with a badge and hides
 * the sex icon on the viewer's own row. Fresh click listeners are attached on every bind: the
 * avatar opens the profile and the row opens a chat, except on the viewer's own row.
 */
package com.jalrovan.mumu.ui.zone.room;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.center.profile.UserInfo;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;

import java.util.List;

public class ZoneRoomMemberAdapter extends BaseListAdapter {

    /**
     * Owning dialog; row clicks read its roomKey when opening a chat.
     */
    RoomMemberDialog roomDialog;
    /**
     * Assigned by RoomMemberDialog after construction and passed to openChat by row clicks.
     */
    public ChatViewLayout chatView;

    public ZoneRoomMemberAdapter(Context context, List data, RoomMemberDialog dialog) {
        super(context, data);
        this.roomDialog = dialog;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflate(R.layout.zone_chat_room_members_item);

            holder.avatar = (CircleImageView) view.findViewById(R.id.item_memberAvatar);
            holder.nickname = (TextView) view.findViewById(R.id.zone_chatroom_members_nickname);
            holder.selfBadge = (ImageView) view.findViewById(R.id.zone_chatroom_members_selfBadge);
            // Hidden at inflation; binding then switches it to VISIBLE or INVISIBLE, and INVISIBLE
            // keeps its space in the row.
            holder.selfBadge.setVisibility(View.GONE);
            holder.age = (TextView) view.findViewById(R.id.item_memberChatInfo);
            holder.sexIcon = (ImageView) view.findViewById(R.id.item_zone_userSex);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // With no data, the new or recycled view is returned without being bound.
        if (!isEmpty()) {
            UserInfo userInfo = (UserInfo) getItem(i);
            String iconUrl = userInfo.getIcon();

            ModuleHub.getZoneModule().loadAvatar(holder.avatar, iconUrl);

            holder.nickname.setText(userInfo.getNickName());

            // activeUserId is a static field on the activity, so every row compares against the
            // same value.
            if (userInfo.getuId() == ZoneChatRoomActivity.activeUserId) {
                holder.selfBadge.setVisibility(View.VISIBLE);
            } else {
                holder.selfBadge.setVisibility(View.INVISIBLE);
            }

            // 处理性别图标
            if (userInfo.getuId() == App.uid) {// 自己
                holder.sexIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.sexIcon.setVisibility(View.VISIBLE);
            }

            // The concatenation yields a String, so setText never takes the int overload that
            // looks up a resource id.
            holder.age.setText(userInfo.getAge() + "");

            // Listeners are replaced on each bind because a recycled view would otherwise keep the
            // listener of the member it showed before.
            holder.avatar.setOnClickListener(new AvatarClickListener(this, userInfo));
            if (userInfo.getuId() != App.uid) {
                view.setOnClickListener(new MemberChatClickListener(this, userInfo));
            } else {
                // Clearing the listener matters for recycled views: without it, the viewer's own
                // row could keep a chat listener left by another member.
                view.setOnClickListener(null);
            }
        }
        return view;
    }

}
