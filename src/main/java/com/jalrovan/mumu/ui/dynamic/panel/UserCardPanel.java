package com.jalrovan.mumu.ui.dynamic.panel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.center.user.UserInfo;

/**
 * The author's card under their own dynamic.
 */
public class UserCardPanel {
    private final View contentView;

    public UserCardPanel(Activity activity) {
        contentView = LayoutInflater.from(activity).inflate(R.layout.dynamic_user_card, null);
    }

    public void setCardData(UserInfo user) {
        ModuleHub.base.loadAvatar((ImageView) contentView.findViewById(R.id.card_avatar), user.getIcon());
        ((TextView) contentView.findViewById(R.id.card_name)).setText(user.getNickName());
    }

    public View getContentView() {
        return contentView;
    }
}
