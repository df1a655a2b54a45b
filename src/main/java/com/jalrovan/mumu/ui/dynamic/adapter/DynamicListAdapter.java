package com.jalrovan.mumu.ui.dynamic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.dynamic.DynamicInfo;
import com.jalrovan.mumu.module.dynamic.DynamicItem;
import com.jalrovan.mumu.ui.dynamic.DynamicListHelper;

import java.util.List;

/**
 * Dynamic rows: author, time, text, first picture, place and comment count, the day label above
 * the first of a day. A tap opens the dynamic, the avatar its author's dynamics. mode: 1 the
 * local feed, 0 the marked feed, 2 one person's dynamics.
 */
public class DynamicListAdapter extends BaseListAdapter implements View.OnClickListener {
    final DynamicListHelper helper;
    final int mode;

    public DynamicListAdapter(Context context, List list, DynamicListHelper helper, int mode) {
        super(context, list);
        this.helper = helper;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.dynamic_item);
        }
        DynamicItem item = (DynamicItem) getItem(position);
        DynamicInfo info = item.getDynamic();
        TextView date = (TextView) convertView.findViewById(R.id.dynamic_date);
        date.setText(item.getDateLabel());
        date.setVisibility(TextUtils.isEmpty(item.getDateLabel()) ? View.GONE : View.VISIBLE);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.dynamic_avatar);
        ModuleHub.base.loadAvatar(avatar, item.getUser().getIcon());
        avatar.setTag(R.id.dynamic_avatar, item);
        avatar.setOnClickListener(this);
        ((TextView) convertView.findViewById(R.id.dynamic_name)).setText(item.getUser().getNickName());
        ((TextView) convertView.findViewById(R.id.dynamic_time)).setText(info.getCreateTime());
        ((TextView) convertView.findViewById(R.id.dynamic_content)).setText(
                info.getType() == 2 ? "发布了一个拼图，来挑战吧" : info.getContent());
        ((TextView) convertView.findViewById(R.id.dynamic_place)).setText(info.getPlace());
        ((TextView) convertView.findViewById(R.id.dynamic_comments)).setText("评论 " + info.getCommentCount());
        ImageView picture = (ImageView) convertView.findViewById(R.id.dynamic_image);
        picture.setVisibility(info.getImageUrls().isEmpty() ? View.GONE : View.VISIBLE);
        if (!info.getImageUrls().isEmpty()) ModuleHub.base.displayImage(picture, (String) info.getImageUrls().get(0), 300);
        convertView.setTag(R.id.dynamic_content, item);
        convertView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dynamic_avatar) {
            helper.openUser(((DynamicItem) v.getTag(R.id.dynamic_avatar)).getUser());
        } else {
            helper.open((DynamicItem) v.getTag(R.id.dynamic_content), false);
        }
    }
}
