package com.jalrovan.mumu.ui.dynamic.panel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.ui.utils.DateUtils;

/**
 * The head of a person's dynamics: their picture, avatar and name, when the last comment to me
 * came, and what to say while there are none.
 */
public class ProfileHeaderPanel {
    private final View view;

    public ProfileHeaderPanel(Activity activity) {
        view = LayoutInflater.from(activity).inflate(R.layout.dynamic_profile_header, null);
    }

    public void bindUser(UserInfo user, long lastUpdateTime) {
        ModuleHub.base.displayImage((ImageView) view.findViewById(R.id.header_image), user.getDynamic_img());
        ModuleHub.base.loadAvatar((ImageView) view.findViewById(R.id.header_avatar), user.getIcon());
        ((TextView) view.findViewById(R.id.header_name)).setText(user.getNickName());
        refreshComments(lastUpdateTime);
    }

    public void refreshComments(long lastUpdateTime) {
        ((TextView) view.findViewById(R.id.header_comments)).setText(
                lastUpdateTime > 0 ? "最新评论 " + DateUtils.formatDateTime(lastUpdateTime) : "");
    }

    public void setEmptyText(String text) {
        TextView empty = (TextView) view.findViewById(R.id.header_empty);
        empty.setText(text);
        empty.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public View getView() {
        return view;
    }
}
