package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.user.UserInfo;

import java.util.List;

/**
 * The people I don't like: avatar, nickname and age, and a button that takes one off the list.
 */
public class DislikeAdapter extends BaseListAdapter {
    private final View.OnClickListener removeListener;

    public DislikeAdapter(Context context, List list, View.OnClickListener removeListener) {
        super(context, list);
        this.removeListener = removeListener;
    }

    @Override
    public int getCount() {
        return getList() == null ? 0 : super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflate(R.layout.dislike_item);
        UserInfo user = (UserInfo) getItem(position);
        ((TextView) convertView.findViewById(R.id.dislike_name)).setText(user.getNickName());
        ((TextView) convertView.findViewById(R.id.dislike_age)).setText(user.getAge() + "岁");
        ModuleHub.base.displayImage((ImageView) convertView.findViewById(R.id.dislike_avatar), user.getIcon());
        View remove = convertView.findViewById(R.id.dislike_remove);
        remove.setTag(user);
        remove.setOnClickListener(removeListener);
        return convertView;
    }
}
