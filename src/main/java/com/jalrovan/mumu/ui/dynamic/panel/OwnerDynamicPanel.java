package com.jalrovan.mumu.ui.dynamic.panel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.dynamic.DynamicInfo;
import com.jalrovan.mumu.module.dynamic.DynamicItem;
import com.jalrovan.mumu.ui.dynamic.DynamicListHelper;

/**
 * A dynamic at the head of its detail: author, time, text, pictures, place and counts; mode 1 is
 * its owner's view, which may delete it.
 */
public class OwnerDynamicPanel implements View.OnClickListener {
    final Activity activity;
    final DynamicListHelper helper;
    final View contentView;
    DynamicItem item;
    int mode;

    public OwnerDynamicPanel(Activity activity, DynamicListHelper helper, int position) {
        this.activity = activity;
        this.helper = helper;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dynamic_panel, null);
        contentView.findViewById(R.id.panel_delete).setOnClickListener(this);
    }

    public void bindDynamic(DynamicItem item, int mode) {
        this.item = item;
        this.mode = mode;
        ModuleHub.base.loadAvatar((ImageView) contentView.findViewById(R.id.panel_avatar), item.getUser().getIcon());
        ((TextView) contentView.findViewById(R.id.panel_name)).setText(item.getUser().getNickName());
        contentView.findViewById(R.id.panel_delete).setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        refreshView();
    }

    public void refreshView() {
        DynamicInfo info = item.getDynamic();
        ((TextView) contentView.findViewById(R.id.panel_time)).setText(info.getCreateTime());
        ((TextView) contentView.findViewById(R.id.panel_content)).setText(info.getContent());
        ((TextView) contentView.findViewById(R.id.panel_place)).setText(info.getPlace());
        ((TextView) contentView.findViewById(R.id.panel_counts)).setText("评论 " + info.getCommentCount());
        ImageView picture = (ImageView) contentView.findViewById(R.id.panel_image);
        picture.setVisibility(info.getImageUrls().isEmpty() ? View.GONE : View.VISIBLE);
        if (!info.getImageUrls().isEmpty()) ModuleHub.base.displayImage(picture, (String) info.getImageUrls().get(0), 600);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onClick(View v) {
        helper.delete(item);
    }
}
