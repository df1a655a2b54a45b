package com.jalrovan.mumu.ui.dynamic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.dynamic.DynamicMessage;

import java.util.List;

/**
 * Notices about my dynamics: who, what, when.
 */
public class DynamicMessageAdapter extends BaseListAdapter {

    public DynamicMessageAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.dynamic_comment_item);
        }
        DynamicMessage message = (DynamicMessage) getItem(position);
        ModuleHub.base.loadAvatar((ImageView) convertView.findViewById(R.id.comment_avatar), message.getAvatar());
        ((TextView) convertView.findViewById(R.id.comment_name)).setText(message.getNickname());
        ((TextView) convertView.findViewById(R.id.comment_content)).setText(message.getContent());
        ((TextView) convertView.findViewById(R.id.comment_time)).setText(message.getTime());
        return convertView;
    }
}
