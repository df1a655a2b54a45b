/*
 * Panel showing the user's interaction counts with the goddess. The constructor sets the layout,
 * looks up four text views and then requests the counts; StatsLoadCallback fills in the texts and
 * stores the result in stats. Calling loadStats again refreshes the panel.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.content.Context;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.interaction.GoddessInteraction;

public class GoddessStatsPanel extends BaseView {
	TextView playCountText;
	TextView giftCountText;
	TextView luckCountText;
	TextView surpriseCountText;

	GoddessInteraction stats;

	public GoddessStatsPanel(Context context) {
		super(context);
		setLayout(R.layout.skeleton_goddess_stats);
		initViews();

		// Must come after initViews, because the callback writes to the text fields that initViews
		// assigns.
		loadStats();
	}

	private void initViews() {
		playCountText = (TextView) findViewById(R.id.tv_name);
		giftCountText = (TextView) findViewById(R.id.tv_sign);
		luckCountText = (TextView) findViewById(R.id.tv_bpxx_luck);
		surpriseCountText = (TextView) findViewById(R.id.tv_surprise);
	}

	public void loadStats() {
		ModuleHub.getCenterModule().loadGoddessInteraction(new StatsLoadCallback(this));
	}
}
