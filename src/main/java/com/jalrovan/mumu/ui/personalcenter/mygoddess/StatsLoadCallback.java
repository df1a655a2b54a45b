/*
 * Fills GoddessStatsPanel with the interaction counts from the server. On success it stores the
 * GoddessInteraction on the panel and writes the games played, gifts sent and luck additions into
 * the text views. A failure only shows a toast and leaves the earlier texts in place.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.center.interaction.GoddessInteraction;

class StatsLoadCallback implements ResultListener {
	final GoddessStatsPanel panel;

	StatsLoadCallback(GoddessStatsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onResult(final Response data) {
		if (data.isSuccess()) {
			GoddessInteraction stats = (GoddessInteraction) data.getData();
			panel.stats = stats;

			// Each count is inserted with %d; for example, a play count of 12 renders as 我们一起玩了 12
			// 次游戏.
			panel.playCountText.setText(String.format("我们一起玩了 %d 次游戏",
					stats.getPlayGameNum()));
			panel.giftCountText.setText(String.format("我送了女神 %d 份礼物",
					stats.getSendGiftNum()));
			panel.luckCountText.setText(String.format("我给女神加了 %d 次幸运值",
					stats.getAddLuckNum()));
			panel.surpriseCountText.setText(String.format("我给女神送了 %d 次惊喜",
					0));
		} else {
			ToastUtils.showText("女神动态请求失败");
		}
	}
}
