/*
 * Applies a loaded goddess profile to MyGoddessActivity. On the first successful reply it stores
 * the UserDetail, builds the six panels and inserts their views into the activity's layouts. Later
 * replies only rebind the existing panels through updateViews. A status of 5 also raises a warning
 * dialog, a failure shows a toast, and the loading dialog opened by loadGoddess is closed in every
 * case.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoCardPanel;
import com.jalrovan.mumu.ui.personalcenter.myInfo.profile.MyInfoPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.FollowPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.OtherInfoPanel;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.profile.PhotoSection;

class GoddessInfoCallback implements ResultListener {
	final MyGoddessActivity activity;

	GoddessInfoCallback(MyGoddessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Response data) {
		if (data.isSuccess()) {
			activity.goddessUser = (UserDetail) data.getData();
			// myInfoPanel serves as the marker for whether the panels exist, and updateViews needs
			// all of them to be non-null.
			if (activity.myInfoPanel == null) {
				activity.myInfoPanel = new MyInfoPanel(activity,
						activity.goddessUser, 2);
				activity.goddessPanel = new GoddessStatsPanel(activity);
				activity.otherInfoPanel = new PhotoSection(activity,
						activity.goddessUser);
				activity.myInfoCardPanel = new MyInfoCardPanel(activity,
						activity.goddessUser, false);
				activity.otherInfoCardPanel = new OtherInfoPanel(activity,
						activity.goddessUser);
				activity.otherInfoDetailPanel = new FollowPanel(activity,
						activity.goddessUser, true);
				// Each view is inserted at index 0, so the last one added ends up first. The
				// resulting order is myInfoPanel, otherInfoPanel, goddessPanel, myInfoCardPanel,
				// otherInfoCardPanel, followed by anything the layout already held.
				activity.contentLayout.addView(
						activity.otherInfoCardPanel.getContentView(), 0);
				activity.contentLayout.addView(
						activity.myInfoCardPanel.getContentView(), 0);
				activity.contentLayout.addView(activity.goddessPanel
						.getContentView(), 0);
				activity.contentLayout.addView(activity.otherInfoPanel
						.getContentView(), 0);
				activity.contentLayout.addView(
						activity.myInfoPanel.getContentView(), 0);
				activity.bottomLayout.addView(activity.otherInfoDetailPanel
						.getContentView(), 0);
			} else {
				activity.updateViews(activity.goddessUser);
			}

			// This is checked on every successful load, so a reload of a banned profile raises the
			// notice again.
			if (activity.goddessUser.getStat() == 5) {
				DialogHelper.create(activity, 0.3).setMessage("该用户因违规已被封号，请谨慎联系")
						.setButton("确定", new DialogDismissListener(this));
			}
		} else {
			ToastUtils.showText("请求失败");
		}

		LoadingDialog.dismiss();
	}
}
