/*
 * Builds the rows of the search result list from the UserProfile at each position. Each row keeps
 * its child views in a SearchViewHolder stored in the view's tag. Views that change from user to
 * user are reset before they are filled, because rows are recycled. The greet icon gets a new
 * SearchInviteClickListener on every bind, so it always acts on the user the row is showing at
 * that moment.
 */
package com.jalrovan.mumu.ui.plaza.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.api.UserProfile;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.baseui.CircleImageView;

import java.util.List;

/**
 *搜索用户结果列表显示适配器
 *
 */
public class SearchResultAdapter extends BaseListAdapter {

    public SearchResultAdapter(Context context, List values) {
        super(context, values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchViewHolder holder;

        // A new layout and holder are created only when there is no recycled row to reuse.
        // Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = inflate(R.layout.chat_msg_row);
            holder = new SearchViewHolder(this);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.imgHead);
            holder.flagIcon = (ImageView) convertView.findViewById(R.id.imgTag);
            holder.nickname = (TextView) convertView.findViewById(R.id.txtName);
            holder.subtitle = (TextView) convertView.findViewById(R.id.txtContent);
            holder.age = (TextView) convertView.findViewById(R.id.txtAge);
            holder.height = (TextView) convertView.findViewById(R.id.txtHeight);
            holder.city = (TextView) convertView.findViewById(R.id.txtCity);
            holder.job = (TextView) convertView.findViewById(R.id.txtWork);
            holder.greetIcon = (ImageView) convertView.findViewById(R.id.imgGreet);
            convertView.setTag(holder);
        } else {
            holder = (SearchViewHolder) convertView.getTag();
        }

        // Every item in this adapter is expected to be a UserProfile. Any other type fails this
        // cast.
        UserProfile user = (UserProfile) getItem(position);
        ModuleHub.getZoneModule().loadAvatar(holder.avatar, user.getAvatar());
        holder.nickname.setText(user.getNickname());
        holder.age.setText(user.getAge() + "\u5c81");
        // Height starts hidden because a recycled row may still show the previous user's height.
        holder.height.setVisibility(View.GONE);
        // Only heights above 1 are shown. A height of 0 or 1 stays hidden, and 170 is shown as
        // "170cm".
        if (user.getHeight() > 1) {
            holder.height.setVisibility(View.VISIBLE);
            holder.height.setText(user.getHeight() + "cm");
        }
        holder.city.setText(user.getProvince());
        holder.job.setText(user.getShow());
        // The online flag is reset to hidden first and shown only when online equals 1, for the
        // same recycling reason.
        holder.flagIcon.setVisibility(View.GONE);
        if (user.getOnline() == 1) {
            holder.flagIcon.setVisibility(View.VISIBLE);
        }

        // Weight 1, which SearchInviteCallback sets after a greeting succeeds, picks the coloured
        // icon. Any other value shows the grey icon.
        if (user.getWeight() == 1) {
            holder.greetIcon.setImageResource(R.drawable.pic_greet_icon);
        } else {
            holder.greetIcon.setImageResource(R.drawable.pic_greet_grey_icon);
        }
        // The listener is replaced on every bind, so a recycled icon never greets the previous
        // user.
        holder.greetIcon.setOnClickListener(new SearchInviteClickListener(this, user));

        return convertView;
    }
}
