/*
 * Bottom sheet that shows a user's avatar, name, age and location above a grid of profile actions.
 * showDialog builds a fixed action list. The constructor then sets the layout, looks up views,
 * wires the close button, makes the window full width at the bottom, binds the user and adds the
 * action panel. Avatar clicks open the user's profile page, and the cancel button dismisses the
 * dialog.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.baseui.BaseDialog;
import com.jalrovan.mumu.module.center.profile.UserInfo;
import com.jalrovan.mumu.ui.personalcenter.action.ProfileAction;
import com.jalrovan.mumu.ui.personalcenter.action.ProfileActionGridPanel;
import com.jalrovan.mumu.ui.personalcenter.action.OnProfileActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户卡片弹出对话框.
 */
public class UserCardDialog extends BaseDialog implements View.OnClickListener {
    TextView ageView;
    CircleImageView avatarView;
    TextView closeButton;
    TextView locationView;
    TextView nameView;
    LinearLayout tabContainer;
    UserInfo user;
    RelativeLayout userInfoLayout;

    /**
     * The list must be mutable because setupTabs may remove INFO from it.
     */
    public static void showDialog(Context context, UserInfo user, OnProfileActionListener listener) {
        List<ProfileAction> actions = new ArrayList<>();
        actions.add(ProfileAction.CHAT);
        actions.add(ProfileAction.INFO);
        actions.add(ProfileAction.SENDGIFT);
        actions.add(ProfileAction.AT);
        new UserCardDialog(context, user, actions, listener).showContent();
    }


    public UserCardDialog(Context context, UserInfo user, List<ProfileAction> actions, OnProfileActionListener listener) {
        super(context);
        setLayoutId(R.layout.layout_user_card);
        // Views are found first, because listeners, user binding and tabs all use them.
        findViews();
        bindListeners();
        setupWindow();
        bindUser(user);
        // Runs after bindUser, since it reads the user field set there.
        setupTabs(actions, listener);
    }


    private void bindUser(UserInfo user) {
        this.user = user;
        // A null user hides the info block and leaves the avatar without a click listener.
        if (user != null) {
            avatarView.setOnClickListener(this);
            userInfoLayout.setVisibility(View.VISIBLE);
            ModuleHub.getZoneModule().loadImage(avatarView, user.getIcon());
            nameView.setText(user.getNickName());

            // Age 0 hides the age label; otherwise, e.g., 25 shows as "25岁".
            if (user.getAge() == 0) {
                ageView.setVisibility(View.GONE);
            } else {
                ageView.setVisibility(View.VISIBLE);
                ageView.setText(user.getAge() + "岁");
            }
            // Location is hidden only when the province is empty; the city is appended after a
            // space with no check of its own.
            if (TextUtils.isEmpty(user.getProvince())) {
                locationView.setVisibility(View.GONE);
            } else {
                locationView.setVisibility(View.VISIBLE);
                locationView.setText(user.getProvince() + " " + user.getCity());
            }
        } else {
            userInfoLayout.setVisibility(View.GONE);
        }

    }

    private void setupTabs(List<ProfileAction> actions, OnProfileActionListener listener) {
        // 有用户信息时去掉"INFO"选项
        if (user != null) {
            // Iterates backwards so removing an entry does not shift the indices still to visit.
            for (int i = actions.size() - 1; i >= 0; i--) {
                if (actions.get(i) != null) {
                    String name = actions.get(i).toString();
                    // Matches on the toString text "INFO"; null entries are skipped.
                    if (name.equals("INFO")) {
                        actions.remove(i);
                    }
                }
            }
        }

        final ProfileActionGridPanel gridPanel = new ProfileActionGridPanel(getContext(), actions, listener);
        View mPaenlView = gridPanel.getContentView();
        // Index 1 places the panel after the container's first child.
        tabContainer.addView(mPaenlView, 1);
    }

    /**
     * Static, so it delegates to the static dismissDialog inherited from BaseDialog.
     */
    public static void dismiss() {
        dismissDialog();
    }


    private void findViews() {
        tabContainer = (LinearLayout) findViewById(R.id.action_tabs);
        userInfoLayout = (RelativeLayout) findViewById(R.id.layout_user_info);
        avatarView = (CircleImageView) findViewById(R.id.roundImageView);
        nameView = (TextView) findViewById(R.id.textview_nickname);
        ageView = (TextView) findViewById(R.id.textview_age);
        locationView = (TextView) findViewById(R.id.textview_location);
        closeButton = (TextView) findViewById(R.id.cancel);

        getDialog().setAnimStyle(R.style.bottomInOutDialogWindownAnimDialog);
    }


    private void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    private void setupWindow() {
        getDialog().setWidthRatio(1.0);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        params.dimAmount = 0;//设置背景的变暗程度
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.roundImageView:
                // The guard is kept even though the avatar listener is only set for a non-null
                // user.
                if (user != null) {
                    ActivityNavigator.openUserInfo(getContext(), user.getuId());
                }
                break;
            case R.id.cancel:
                dismissDialog();
                break;
        }

    }
}
