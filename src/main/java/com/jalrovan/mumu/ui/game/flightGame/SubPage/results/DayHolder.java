package com.jalrovan.mumu.ui.game.flightGame.SubPage.results;

import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.NoScrollListView;

/**
 * Caches the views of one day row so DayRecordAdapter can rebind a recycled row without looking
 * them up again.
 */
class DayHolder {
	/** 日期 */
	public TextView date;
	/** 标题 */
	public TextView title;
	/** 仅第一项显示的标记 */
	public ImageView latestBadge;
	/** 条目 */
	public NoScrollListView entries;
}
