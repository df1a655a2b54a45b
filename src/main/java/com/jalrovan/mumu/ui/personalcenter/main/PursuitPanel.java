/*
 * Shows four entry buttons that act on the current user's pursuer, plus an unread badge on the
 * add-friend entry. The constructor inflates the layout, looks up and wires the views, then
 * refreshes the badge; this order is needed because refreshData writes into addFriendBadge. Every
 * click fetches the pursuer again from the center module. When the pursuer's uId is 0, each entry
 * calls ActivityNavigator.refreshWallet instead of running its own action.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.center.interaction.Pursuer;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.ui.game.GameListMode;
import com.jalrovan.mumu.ui.integralwall.WallType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.GiftDialog;

/**
 * 泡女神面板
 */
public class PursuitPanel extends BaseView implements View.OnClickListener {

    LinearLayout profileEntry;
    LinearLayout sendGirlFriendEntry;
    LinearLayout addFriendEntry;
    LinearLayout gameEntry;

    ImageView profileIcon;
    ImageView sendGirlFriendIcon;
    ImageView addFriendIcon;
    ImageView gameIcon;

    BadgeView sendBadge;
    BadgeView addFriendBadge;

    public PursuitPanel(Context context, UserDetail user) {
        super(context);
        setLayout(R.layout.view_pursuit);
        initViews();
        refreshData(user);
    }

    /**
     * Only the add-friend badge is refreshed, from the settings module's can_addLucky unread
     * state.
     */
    public void refreshData(UserDetail userDetail) {
        ModuleHub.getSettingsModule().showUnreadBadge(UnreadTabType.can_addLucky, addFriendBadge);
    }

    public void initViews() {
        profileEntry = (LinearLayout) findViewById(R.id.profile_entry);
        sendGirlFriendEntry = (LinearLayout) findViewById(R.id.send_girl_friend_entry);
        addFriendEntry = (LinearLayout) findViewById(R.id.add_friend_entry);
        gameEntry = (LinearLayout) findViewById(R.id.game_entry);

        profileIcon = (ImageView) findViewById(R.id.profileicon);
        sendGirlFriendIcon = (ImageView) findViewById(R.id.send_girl_friend_icon);
        addFriendIcon = (ImageView) findViewById(R.id.addfriendicon);
        gameIcon = (ImageView) findViewById(R.id.gameicon);

        // All four entries share this panel as their listener, and onClick tells them apart by
        // view id.
        profileEntry.setOnClickListener(this);
        sendGirlFriendEntry.setOnClickListener(this);
        addFriendEntry.setOnClickListener(this);
        gameEntry.setOnClickListener(this);

        sendBadge = (BadgeView) findViewById(R.id.send_badge);
        // INVISIBLE hides the badge but keeps its layout space, unlike GONE.
        sendBadge.setVisibility(View.INVISIBLE);

        addFriendBadge = (BadgeView) findViewById(R.id.addfriend_badge);
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so the latest pursuer is used rather than one captured at
        // construction.
        Pursuer pursuer = ModuleHub.getCenterModule().getUserDetail().getPursuer();
        switch (v.getId()) {
            case R.id.profile_entry: // 对象资料
                // Each case repeats this uId-0 check and returns early, so with a uId of 0 only
                // refreshWallet runs.
                if (pursuer.getuId() == 0) {
                    ActivityNavigator.refreshWallet(getContext());
                    return;
                }
                GiftDialog.show(getContext(), pursuer);
                break;
            case R.id.send_girl_friend_entry: // 送女友
                if (pursuer.getuId() == 0) {
                    ActivityNavigator.refreshWallet(getContext());
                    return;
                }
                // Opens the integral wall in Send_Girl_Friend mode; the game entry below uses the
                // game-list mode of the same name.
                ActivityNavigator.openIntegralWall(getContext(), WallType.Send_Girl_Friend);
                break;
            case R.id.add_friend_entry: // 送星星,加幸运
                if (pursuer.getuId() == 0) {
                    ActivityNavigator.refreshWallet(getContext());
                    return;
                }
                // The add-luck result goes to AddFriendCallback, which shows a success or error
                // toast.
                ModuleHub.getCenterModule().addLuck(new AddFriendCallback(this));
                break;
            case R.id.game_entry: // 活动、游戏
                if (pursuer.getuId() == 0) {
                    ActivityNavigator.refreshWallet(getContext());
                    return;
                }
                ActivityNavigator.openGameList(getContext(), GameListMode.Send_Girl_Friend);
                break;
            // Clicks from any other view do nothing.
            default:
                break;
        }
    }
}
