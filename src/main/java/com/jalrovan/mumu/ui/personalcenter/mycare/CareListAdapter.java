/*
 * List adapter for the following and followers lists; the action button on each row depends on the
 * mode passed to the constructor. The adapter also serves as the reply listener for follow and
 * unfollow requests. getView binds one UserInfo row and setClickListener attaches that mode's
 * click handlers. Those handlers send requests with this adapter as listener, and onResult updates
 * the list and asks CareMainAct to refresh the other page. pendingPosition carries the row to
 * remove from the unfollow menu through to the reply.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.discover.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注/粉丝列表adapter
 */

public class CareListAdapter extends BaseListAdapter implements ResultListener {


    /**
     * Row mode: 0 and 1 show the greet button, 2 the follow button of the followers list, and 3
     * the row menu of the following list.
     */
    private int mode;
    Context context;
    /**
     * Index of the row to drop when an unfollow reply succeeds; ItemMenuDialogListener writes it.
     */
    int pendingPosition;

    public CareListAdapter(Context context, List items, int mode){
        super(context, items);
        this.context = context;
        this.mode = mode;
    }

    /**
     * Copies the current list and removes the entry at index only when index is below the size,
     * then sets the copy and notifies. An out-of-range index leaves the rows unchanged but still
     * triggers a refresh.
     */
    public void removeItem(int index) {
        List newList = new ArrayList();
        newList.addAll(getList());
        if (newList.size() > index) {
            newList.remove(index);
        }
        setList(newList);
        notifyDataSetChanged();
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            // A successful unfollow removes the row at pendingPosition and calls refreshPage(0),
            // which reloads the followers page. A successful follow reloads the following page
            // through refreshPage(1). Other request types do nothing on success. Both branches
            // cast the context, so it must be a CareMainAct.
            if (response.getRequestType() == ServerApi.careUnAttention) {
                ToastUtils.showText("取消关注成功");
                removeItem(pendingPosition);
                ((CareMainAct)context).refreshPage(0); // 刷新我的粉丝
            } else if(response.getRequestType() == ServerApi.care) {
                ToastUtils.showText("关注成功");
                ((CareMainAct)context).refreshPage(1); // 刷新我的关注
            }
        } else {
            ToastUtils.showText("请求失败");
        }
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemViewHolder holder;
        // On first use a row view is inflated and its looked-up children are stored in a
        // ListItemViewHolder set as the tag; recycled views reuse that holder.
        if (convertView == null) {
            convertView = inflate(R.layout.list_item_care);
            holder = new ListItemViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.ageView = (TextView) convertView.findViewById(R.id.age);
            holder.distanceView = (TextView) convertView.findViewById(R.id.distance);
            holder.actionView = (ImageView) convertView.findViewById(R.id.interested);
            holder.infoView = (TextView) convertView.findViewById(R.id.intro);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.state_badge);
            holder.rowView = (RelativeLayout) convertView.findViewById(R.id.row);
            convertView.setTag(holder);
        } else {
            holder = (ListItemViewHolder) convertView.getTag();
        }
        // Every call rebinds the row's texts, avatar and listeners, because a recycled view may
        // still show another user.
        final UserInfo user = (UserInfo) getItem(position);
        holder.nameView.setText(user.getNickname());
        holder.ageView.setText(user.getAge() + "岁");
        holder.distanceView.setText(String.valueOf(user.getProvince()) + user.getCity());
        ModuleHub.getZoneModule().loadAvatar(holder.avatarView, user.getAvatar());
        holder.avatarView.setOnClickListener(new ChatClickListener(this, user));
        holder.infoView.setText(user.getStatus());
        setClickListener(holder, user, position);
        return convertView;
    }
    private void setClickListener(ListItemViewHolder holder, UserInfo user, int position){
        switch (mode){
            // Case 0 has no break and falls into case 1, so mode 0 also gets the greet button.
            // Modes outside 0 to 3 attach no listener.
            case 0:
             
            case 1:     // 打招呼按钮
                if (user.isHidden()){
                    holder.actionView.setImageResource(R.drawable.icon_have_responsed);
                } else {
                    holder.actionView.setImageResource(R.drawable.respond_green_newicon);
                }
                holder.actionView.setOnClickListener(new InviteClickListener(this, user));
                break;
            case 2:    // 粉丝列表：关注按钮
                // A user already followed gets the followed icon and an unclickable button; anyone
                // else gets the follow icon and an AttentionClickListener.
                if (user.isFollowing()) {
                    holder.actionView.setImageResource(R.drawable.addicon_green);
                    holder.actionView.setClickable(false);
                } else {
                    holder.actionView.setImageResource(R.drawable.attentionicon_green);
                    holder.actionView.setOnClickListener(new AttentionClickListener(this, user));
                }
                break;
            case 3:     // 关注列表：点击整行弹出菜单
                holder.actionView.setVisibility(View.GONE);
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.rowView.setOnClickListener(new ItemMenuClickListener(this, user, position));
                break;
        }
    }
}
