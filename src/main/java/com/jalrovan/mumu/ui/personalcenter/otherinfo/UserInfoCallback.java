/*
 * Receives the profile load result for OtherInfoActivity and writes straight into its fields. The
 * first success builds the five panels and adds their views; later successes rebind the existing
 * panels. Either way the content view is shown next, while a failure shows the error view.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoCardPanel;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.FollowPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.OtherInfoPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.PhotoSection;

class UserInfoCallback implements ResultListener {
	final OtherInfoActivity activity;

	UserInfoCallback(OtherInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			activity.user = (UserDetail) response.getData();
			// A null infoPanel marks the first successful load, because all panels are created
			// together below.
			if (activity.infoPanel == null) {
				activity.infoPanel = new MyInfoPanel(activity, activity.user, 2);
				activity.photoPanel = new PhotoSection(activity, activity.user);
				activity.detailPanel = new MyInfoCardPanel(activity, activity.user, false);
				activity.basicPanel = new OtherInfoPanel(activity, activity.user);
				activity.actionPanel = new FollowPanel(activity, activity.user, false);

				// Each view is inserted at index 0, so the last one added ends up first: the final
				// order is infoPanel, photoPanel, detailPanel, basicPanel, ahead of any children
				// the container already had.
				activity.topContainer.addView(activity.basicPanel.getContentView(), 0);
				activity.topContainer.addView(activity.detailPanel.getContentView(), 0);
				activity.topContainer.addView(activity.photoPanel.getContentView(), 0);
				activity.topContainer.addView(activity.infoPanel.getContentView(), 0);

				activity.bottomContainer.addView(activity.actionPanel.getContentView(), 0);
				activity.setTitleText(activity.user.getNickName());
			} else {
				activity.bindUser(activity.user);
			}
			activity.stateLayout.showChild(R.id.content_panel);
			// A stat of 5 also raises a warning dialog over the loaded content.
			if (activity.user.getStat() == 5){
				DialogHelper.createDialog(activity, 0.3).setMessage("该用户因违规已被封号，请谨慎联系").setFirstButton("确定" , new DismissDialogListener(this));
			}
		} else {
			activity.stateLayout.showChild(R.id.load_error_view);
		}
	}

}
