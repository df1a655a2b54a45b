package com.jalrovan.mumu.ui.plaza.nearby;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;

import java.util.List;

/**
 * People rows: avatar, nickname, age and height, and how far away.
 */
public class NearbyAdapter extends BaseListAdapter {

    public NearbyAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.plaza_user_item);
        }
        UserInfo user = (UserInfo) getItem(position);
        ModuleHub.base.loadAvatar((ImageView) convertView.findViewById(R.id.user_avatar), user.getIcon());
        ((TextView) convertView.findViewById(R.id.user_name)).setText(user.getNickName());
        ((TextView) convertView.findViewById(R.id.user_info)).setText(user.getAge() + "岁"
                + (user.getHeight() > 0 ? " " + user.getHeight() + "cm" : ""));
        ((TextView) convertView.findViewById(R.id.user_distance)).setText(
                Double.isNaN(user.getDistance()) ? "" : LocationMgr.formatDistance((int) user.getDistance()));
        return convertView;
    }
}
