/*
 * Screen that loads the activity_my_goddess layout, shows the back button and the 追求 title, and
 * adds listFragment's content view into the content container.
 */
package com.jalrovan.mumu.ui.personalcenter.notnow;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.BaseView;

/**
 * 女神界面
 */
public class MyGoddessActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout	container;

	int					type;
	public static int	TYPE_SENT		= 0;
	public static int	TYPE_RECEIVED	= 1;

	private BaseView	listFragment;

	/**
	 * setContentView must run first, because content_container is looked up in that layout.
	 */
	private void initContent(int type) {
		container = (LinearLayout) findViewById(R.id.content_container);
		showBackButton(R.id.btnBack);
		setTitleText("追求");
		container.addView(listFragment.getContentView());
	}

	@Override
	public void onClick(View v) {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_goddess);

		// If the intent has no "type" extra, the value is 1, the same as TYPE_RECEIVED.
		type = this.getIntent().getIntExtra("type", 1);

		initContent(type);
	}
}
