/*
 * Plays an animated text sequence on a TextSurface and lets a button restart it. One second after
 * creation a SurfaceStartTask is posted, and startSurface schedules a SurfaceEndTask to run when
 * playback ends.
 */
package com.jalrovan.mumu.ui.linkpage;

import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.third.textsurface.TextSurface;
import com.jalrovan.mumu.ui.linkpage.helper.LinkPageHelper;

public class SampleActivity extends BaseActivity {

	private TextSurface textSurface;

	/**
	 * Resetting first clears the previous run, and the duration returned by playText is used as
	 * the delay, so the end task fires when the text finishes.
	 */
	final void startSurface() {
		textSurface.reset();
		int duration = LinkPageHelper.playText(this, textSurface);
		DelayUtil.runDelayed(new SurfaceEndTask(this), duration);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setStyleEnabled(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_sample);

		textSurface = (TextSurface) findViewById(R.id.text_surface);

		textSurface.postDelayed(new SurfaceStartTask(this), 1000);

		findViewById(R.id.btn_reset).setOnClickListener(new ResetClickListener(this));
	}
}
