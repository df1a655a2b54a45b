/*
 * Binds activity items to list rows and keeps each list sorted by its timeout text. setList sorts
 * the incoming list in place with ActivityTimeComparator before handing it to the base adapter.
 * getView reuses rows through ActivityItemHolder and picks the special or normal layout from the
 * item's style. It then derives an ended or in-progress status from the timeout and attaches new
 * click listeners bound to the current item.
 */
package com.jalrovan.mumu.ui.chat.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.events.EventItem;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.Collections;
import java.util.List;

public class ActivityListAdapter extends BaseListAdapter {
    /**
     * Sorts the caller's own list in place, ascending by timeout string; lists of zero or one
     * items are left untouched.
     */
    public void sortByTime(List list) {
        if (list.size() >= 2)
            Collections.sort(list, new ActivityTimeComparator(this));
    }

    @Override
    public View getView(int position, View view, ViewGroup viewgroup) {
        ActivityItemHolder holder;

        // Only a newly inflated row looks up its views; a recycled row gets them back from the
        // holder stored in its tag.
        if (view == null) {
            holder = new ActivityItemHolder(this);
            view = inflate(R.layout.activity_centerlist_item);
            holder.dateText = (TextView) view
                    .findViewById(R.id.act_center_item_date_text);
            holder.titleText = (TextView) view
                    .findViewById(R.id.act_center_item_title_text);
            holder.clickContainer = (LinearLayout) view
                    .findViewById(R.id.act_center_item_date);

            holder.normalContainer = (LinearLayout) view
                    .findViewById(R.id.act_center_normal_layout);

            holder.coverImage = (ImageView) view
                    .findViewById(R.id.act_center_item_content_image);
            holder.contentText = (TextView) view
                    .findViewById(R.id.act_center_item_content_text);
            holder.descText = (TextView) view
                    .findViewById(R.id.act_center_item_desc_text);
            holder.statusIcon = (ImageView) view
                    .findViewById(R.id.act_center_item_status_icon);
            holder.statusText = (TextView) view
                    .findViewById(R.id.act_center_item_status_text);

            holder.specialContainer = (LinearLayout) view.findViewById(R.id.act_center_special_layout);
            holder.specialImage = (ImageView) view
                    .findViewById(R.id.act_center_special_image);
            holder.specialText = (TextView) view
                    .findViewById(R.id.act_center_special_text);

            view.setTag(holder);
        } else {
            holder = (ActivityItemHolder) view.getTag();
        }

        EventItem item = (EventItem) getItem(position);
        if (item != null) {
            // Both containers are hidden first because a recycled row may still show the one used
            // by its previous item.
            holder.normalContainer.setVisibility(View.GONE);
            holder.specialContainer.setVisibility(View.GONE);
            // Style "1" picks the special layout; any other style, null included, picks the normal
            // one.
            if ("1".equals(item.getStyle())) {
                holder.specialContainer.setVisibility(View.VISIBLE);
                holder.specialText.setText(Html.fromHtml(new StringBuilder(String.valueOf(item.getContentText())).toString()));
                ModuleHub.getPrivilegeModule().loadImage(holder.specialImage, item.getPic(), 200);
            } else {
                holder.normalContainer.setVisibility(View.VISIBLE);
                holder.contentText.setText(Html.fromHtml(new StringBuilder(String.valueOf(item.getContentText())).toString()));

                // Cover height comes from ViewUtils with a 0.35 ratio and a 50dp offset, where the
                // detail screen uses 40dp.
                LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        ViewUtils.getWidthRatioOffset(0.35D, ViewUtils.dpToPx(50.0F)));
                holder.coverImage.setLayoutParams(bgParams);

                // 赋值数据到控件
                holder.contentText.setText(Html.fromHtml(new StringBuilder(String.valueOf(item.getContentText())).toString()));

                // Same status rule as the detail screen: an empty timeout leaves -1, so the row
                // shows ended; otherwise it is ended once getCurrentTime() passes the parsed
                // timeout.
                long endTime = -1;
                if (!TextUtils.isEmpty(item.getTimeout())) {
                    endTime = DateUtils.parseTime(item.getTimeout());
                }
                if (ModuleHub.getAppModule().getCurrentTime() > endTime) {
                    holder.statusIcon.setImageResource(R.drawable.icon_gray_circle);
                    holder.statusText.setText("已结束");
                    holder.statusText.setTextColor(getResources().getColor(R.color.fontColor777777));
                } else {
                    holder.statusIcon.setImageResource(R.drawable.icon_orange_circle);
                    holder.statusText.setText("进行中");
                    holder.statusText.setTextColor(getResources().getColor(R.color.fontColorDB4E5A));
                }
                ModuleHub.getPrivilegeModule().loadImage(holder.coverImage, item.getContentPic(), 1000);

                // The description is cleared for an empty title so a recycled row does not keep
                // the previous item's text.
                if (TextUtils.isEmpty(item.getTitle()))
                    holder.descText.setText("");
                else
                    holder.descText.setText(Html.fromHtml(item.getTitle()));
            }

            // 赋值数据到控件
            holder.titleText.setText(item.getTip());

            long time = DateUtils.parseTime(item.getTm());
            holder.dateText.setText(DateUtils.formatDate(time));

            // New listeners on every bind keep clicks tied to the item now shown; the cover
            // listener is set even when the special layout hides the cover.
            holder.clickContainer
                    .setOnClickListener(new ActivityJoinClickListener(this, item));

            holder.coverImage
                    .setOnClickListener(new ActivityJoinImageClickListener(this, item));
        }

        return view;
    }

    public ActivityListAdapter(Context context, List list) {
        super(context, list);
    }

    /**
     * Sorting before calling super means the base adapter receives the list already in order.
     */
    @Override
    public void setList(List list) {
        sortByTime(list);
        super.setList(list);
    }
}
