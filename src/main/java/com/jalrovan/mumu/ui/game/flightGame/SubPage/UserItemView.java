/*
 * One row of the friend invite list. bind fills the avatar, name, province and online text for an
 * InviteUser and chooses which action button the state layout shows. Clicks on invite, chat or the
 * avatar start an invite, open the invite confirmation dialog, or open the user's profile. The
 * view is its own ResultListener, so joinAreaNormal responses from both invite paths arrive in
 * onResult, which defers them to UserItemInviteCallback. stateLayout and info are package-visible
 * because those helper classes read them.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.game.bean.InviteUser;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeInviteDialog;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class UserItemView extends BaseView implements View.OnClickListener, ResultListener {
    private CustomImageGameButton inviteButton;
    private CustomImageGameButton chatButton;

    /**
     * Switches among the five action buttons registered in bind.
     */
    CustomFrameLayout stateLayout;
    InviteUser info;
    final FriendListView owner;

    public UserItemView(FriendListView friendListView, Context context) {
        super(context);
        this.owner = friendListView;

        setLayout(R.layout.view_user_item);
    }

    @Override
    public void onResult(Response result) {
        // Hands the response to UserItemInviteCallback through LoadingDialog.postDelayed with a
        // delay of 300, instead of applying it at once.
        LoadingDialog.postDelayed(300, new UserItemInviteCallback(this, result));
    }

    /**
     * Runs on every getView, including reuse of a recycled row. Each lookup, the visible ids and
     * the click listeners are therefore redone for the new user.
     */
    public void bind(final InviteUser info) {
        this.info = info;
        ImageView avatar = (ImageView) findViewById(R.id.view_user_item_avatar);
        TextView nameText = (TextView) findViewById(R.id.view_user_item_name);
        TextView showText = (TextView) findViewById(R.id.view_user_item_show);
        TextView provinceText = (TextView) findViewById(R.id.view_user_item_province);
        TextView statusText = (TextView) findViewById(R.id.view_user_item_status);

        inviteButton = (CustomImageGameButton) findViewById(R.id.view_invite_button);
        chatButton = (CustomImageGameButton) findViewById(R.id.view_chat_button);

        stateLayout = (CustomFrameLayout) findViewById(R.id.view_user_item_left_layout);

        // Registers the five action buttons the state layout switches among.
        stateLayout.setVisibleIds(new int[]{
                        R.id.view_invite_button,
                        R.id.view_chat_button,
                        R.id.view_join_room_button,
                        R.id.view_flighting_button,
                        R.id.view_room_full_button}
        );


        ModuleHub.getZoneModule().displayImage(avatar, info.avatar);

        nameText.setText(info.nickname);
        provinceText.setText(info.province);

        // Grey is the badge colour for offline users; online users switch it to green, and it is
        // applied to the status badge below.
        String color = "#cccccc";
        if (info.online) {
            color = "#7dbc23";
            statusText.setText("在线");
            showText.setText(info.show);
            stateLayout.setVisibility(View.VISIBLE);

            // Status 0 picks among three buttons. A cached uid means an earlier invite succeeded,
            // so join-room is shown. Otherwise planeNum 3 shows invite, and 0 shows chat.
            if (info.status == 0) {
                if (ModuleHub.getStatusModule().getState().cache.get(info.uid) != null) {
                    stateLayout.showChild(R.id.view_join_room_button);
                } else {
                    if (info.planeNum > 0) {
                        stateLayout.showChild(R.id.view_invite_button);
                    } else {
                        stateLayout.showChild(R.id.view_chat_button);
                    }
                }
            } else if (info.status == 1) {
                stateLayout.showChild(R.id.view_flighting_button);
            } else if (info.status == 3) {
                stateLayout.showChild(R.id.view_room_full_button);
            }

        } else {
            statusText.setText("离线");
            showText.setText("");
            // Offline rows hide the action layout but keep its space, since INVISIBLE still takes
            // part in layout.
            stateLayout.setVisibility(View.INVISIBLE);
        }
        // mutate() gives this badge its own drawable state, so recolouring it does not change
        // other views that share the same background resource.
        GradientDrawable bgShape = (GradientDrawable) statusText.getBackground().mutate();
        bgShape.setColor(Color.parseColor(String.valueOf(color)));
        inviteButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        avatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.view_invite_button) {
            // A nonzero team id means the current user is already in a team, and both invite paths
            // stop with a toast.
            if (ModuleHub.getStatusModule().getState().gameInfo.getTeamInfo().getTeamId() != 0) {
                ToastUtils.showText("你已经组队了");
                return;
            }

            LoadingDialog.show(getContext(), "发出邀请");
            // Passing this view as listener routes the response to onResult.
            ModuleHub.getStatusModule().joinAreaNormal(info.uid, this);
        } else if (view.getId() == R.id.view_chat_button) {
            if (ModuleHub.getStatusModule().getState().gameInfo.getTeamInfo().getTeamId() != 0) {
                ToastUtils.showText("你已经组队了");
                return;
            }

            // The chat button does not invite directly. It opens a confirmation dialog whose
            // index-1 choice sends the same invite through InviteDialogListener.
            HomeInviteDialog dialog = new HomeInviteDialog();
            dialog.setData(info.nickname, info.avatar);
            dialog.setListener(new InviteDialogListener(this));
            dialog.showIn((FragmentActivity) getContext());

        } else if (view.getId() == R.id.view_user_item_avatar) {
            // A tap on the avatar opens the profile of the bound user.
            ActivityNavigator.openUserInfo(getContext(), info.uid);

        }
    }


}
