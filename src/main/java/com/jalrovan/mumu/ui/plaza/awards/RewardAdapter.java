/*
 * Binds each activity award record to a list row. A row shows the record's time, title and
 * bracketed game name, and below them one RewardItemView per award winner. Row views are cached in
 * a RewardViewHolder stored as the row's tag, so recycled rows skip the lookups. Tapping a
 * winner's nickname or avatar goes through RewardClickListener to that user's profile.
 */
package com.jalrovan.mumu.ui.plaza.awards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.events.ActDetail;
import com.jalrovan.mumu.module.events.AwardUser;
import com.jalrovan.mumu.ui.utils.DateUtils;
import com.jalrovan.mumu.ui.utils.SpanTextBuilder;

import java.util.List;

public class RewardAdapter extends BaseListAdapter {

    public RewardAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RewardViewHolder holder = null;
        if (convertView == null) {
            holder = new RewardViewHolder(this);
            convertView = inflate(R.layout.actionreward_item);
            holder.dateText = (TextView) convertView.findViewById(R.id.textView_date);
            holder.titleText = (TextView) convertView.findViewById(R.id.textView_title);
            holder.badgeView = (TextView) convertView.findViewById(R.id.textView_badge);
            holder.contentText = (TextView) convertView.findViewById(R.id.textView_content);
            holder.rewardsContainer =
                    (LinearLayout) convertView.findViewById(R.id.linearLayout_rewards);
            convertView.setTag(holder);
        } else {
            holder = (RewardViewHolder) convertView.getTag();
        }
        // When the list is empty no item is read, and the row is returned as it was inflated or
        // recycled.
        if (!isEmpty()) {
            ActDetail item = (ActDetail) getItem(position);
            long ms = DateUtils.parseTime(item.getTm());
            holder.dateText.setText(DateUtils.formatDateTime(ms));

            // The content text holds only the game name in brackets, drawn in the color that is
            // read from the resources as a string.
            SpanTextBuilder sb = new SpanTextBuilder();
            String grayColor = getResources().getString(R.color.orange);
            getResources().getString(R.color.txt_big);
            sb.clear();
            sb.appendColored("[" + item.getGameName() + "] ", grayColor, null);

            holder.titleText.setText(item.getTitle());
            holder.contentText.setText(sb.toSpannable());
            // Hidden first so that a recycled row which once showed position 0 loses the badge;
            // only the first row shows it.
            holder.badgeView.setVisibility(View.GONE);
            if (position == 0) {
                holder.badgeView.setVisibility(View.VISIBLE);
            }

            // Cleared before adding, because a recycled row still holds the award views of the
            // record it showed before, and without this they would pile up.
            holder.rewardsContainer.removeAllViews();
            for (int i = 0; i < item.getAwards().size(); i++) {
                RewardItemView view = new RewardItemView(getContext());

                AwardUser award = (AwardUser) item.getAwards().get(i);

                view.rewardText.setText("获得" + award.getName() + award.getUnit());
                ModuleHub.base.loadImage(view.iconView, award.getImg(), 50);

                ModuleHub.base.loadImage(view.thumbView, award.getAvatar(), 50);
                view.actionText.setText(award.getNickname());

                // The divider shows only under the last award: with three awards, only index 2
                // shows it.
                if (i == item.getAwards().size() - 1) {
                    view.dividerView.setVisibility(View.VISIBLE);
                } else {
                    view.dividerView.setVisibility(View.GONE);
                }

                // One listener per award is shared by the nickname and the avatar, so both open
                // the same user.
                RewardClickListener listener =
                        new RewardClickListener(this, award);
                view.actionText.setOnClickListener(listener);
                view.thumbView.setOnClickListener(listener);
                holder.rewardsContainer.addView(view.getContentView());
            }
        }
        return convertView;
    }
}
