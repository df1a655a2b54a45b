/*
 * Bottom action bar on another user's profile, with chat, greet, follow and more buttons. bindUser
 * attaches the click listeners and reads the follow state from the user. onClick runs a privilege
 * check where one is required, shows a loading dialog and starts the request, and the request's
 * callback updates followButton and isFollowing. With isPursuing set, the more button offers to
 * end the pursuit instead of opening the report and blacklist menu.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class FollowPanel extends BaseView implements View.OnClickListener {

	/**
	 * Label written by bindUser and later by FollowCallback and UnfollowCallback.
	 */
	TextView followButton;

	UserDetail user;
    /**
     * Set only in the constructor; bindUser never changes it, so it decides the relation label and
     * the more-button behaviour for the panel's whole life.
     */
    private boolean isPursuing = false;
    private TextView relationButton;
    /**
     * Local follow state that chooses between follow and unfollow; true only when the user's
     * isfollow is 1, and kept in step by the callbacks afterwards.
     */
    boolean isFollowing;

	public FollowPanel(Context context, UserDetail user, boolean isPursuing) {
		super(context);
        this.user = user;
        this.isPursuing = isPursuing;
		setLayout(R.layout.bottom_bar);
		bindUser(user);
	}

	public void bindUser(UserDetail user) {
		this.user = user;
		findViewById(R.id.bottom_btn_chat).setOnClickListener(this);
		findViewById(R.id.bottom_btn_follow).setOnClickListener(this);
		findViewById(R.id.bottom_btn_greet).setOnClickListener(this);
		findViewById(R.id.bottom_more).setOnClickListener(this);
        followButton = (TextView) findViewById(R.id.txt_follow_status);
        relationButton = (TextView) findViewById(R.id.tv_relation);
        if (isPursuing) {
            relationButton.setText("解除关系");
        }
        isFollowing = user.getIsfollow() == 1;
		followButton.setText(user.getIsfollow() == 1 ? "已关注" : "关注");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bottom_btn_chat:
			if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_chat, user.getNickName())) {
				ActivityNavigator.openPrivateChat(getContext(), user.getuId(), user.getNickName());
			}
			break;
		case R.id.bottom_btn_greet:
			if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_chat, user.getNickName())) {
				LoadingDialog.show(context, "请稍候");
				ModuleHub.getDiscoverModule().sayHello(user.getuId(), user.getNickName(), new GreetCallback(this));
			}
			break;
		case R.id.bottom_btn_follow:
			// Unfollowing needs no privilege check, while following must first pass pri_follow.
			if (isFollowing) {
                LoadingDialog.show(getContext(), "请稍候");
				ModuleHub.getContactModule().cancelCare(user.getuId(), new UnfollowCallback(this));
			} else {
				if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_follow, user.getNickName())) {
                    LoadingDialog.show(getContext(), "请稍候");
					ModuleHub.getContactModule().careUser(user.getuId(), new FollowCallback(this));
				}
			}
            break;
        case R.id.bottom_more:
            if (isPursuing) {
                DialogHelper.createDialog(context, 0.3).setTitle("解除追求关系").setMessage("确定要解除追求关系吗").setFirstButton("取消", new CancelDialogListener(this)).setSecondButton("确定", new UnfollowConfirmListener(this));
            } else {
                List<BottomMenuItem> items = new ArrayList<BottomMenuItem>();
                items.add(new BottomMenuItem(1, "举报"));
                // The blacklist entry takes its label from isblack and is added only when a user
                // is bound; MoreMenuListener maps position 0 to report and any other position to
                // this entry.
                if (user != null)
                    items.add(new BottomMenuItem(2, user.getIsblack() == 1 ? "从黑名单移除" : "拉黑", context.getResources().getColor(R.color.btn_red)));
                ListDialog dialog = new ListDialog(context);
                dialog.setListener(new MoreMenuListener(this));
                dialog.showList(items, true);
                dialog.show();
            }
			break;
		}
	}

}
