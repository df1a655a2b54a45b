/*
 * Handles choices from FollowPanel's More list. Position 0 asks to confirm a report, and any other
 * position toggles the blacklist: it removes the user at once when already blacklisted and asks
 * first when adding.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;

class MoreMenuListener implements ListDialogListener {
	final FollowPanel panel;

	MoreMenuListener(FollowPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onItemClicked(AdapterView parent, View view, int position, long id) {
		if (position == 0) {
			DialogHelper.createDialog(panel.context, 0.3).setTitle("举报").setMessage("确定要举报 " + panel.user.getNickName() + " 吗").setFirstButton("取消", new ReportCancelListener(this)).setSecondButton("确定", new ReportConfirmListener(this));

		} else {
			//拉黑用户
			try {
				// Removal runs straight away with no confirmation; only adding is confirmed,
				// through BlacklistAddClickListener.
				if (panel.user.getIsblack() == 1) {
					ModuleHub.getCenterModule().delFromBlacklist(new BlacklistRemoveCallback(this), panel.user.getuId());
				} else {
					DialogHelper.createDialog(panel.context, 0.3).setTitle("加入黑名单").setMessage("确定要将 " + panel.user.getNickName() + " 加入黑名单吗").setFirstButton("取消", new ReportCancelListener(this)).setSecondButton("确定", new BlacklistAddClickListener(this));
				}
			} catch (NullPointerException e) {
				LogUtils.logObject(e);
			}
		}
	}

	@Override
	public void onDialogClick(View v) {
	}
}
