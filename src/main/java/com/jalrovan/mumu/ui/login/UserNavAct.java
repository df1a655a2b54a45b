/*
 * Shows the registration choices: automatic, QQ, Weixin, Weibo and account id. Each tap reports
 * the chosen method to EventTracker under Reg_select_type. It then does one of three things: opens
 * UserCompleteAct with fromtype 4, hands off to a login helper, or jumps to id login. onCreate
 * must inflate the layout and run initViews before bindListeners, because the listeners are
 * attached to the view fields that initViews fills. The Weibo helper is kept in a field so that
 * onActivityResult can forward results to it.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.ui.utils.PageJump;

/**
 * 注册引导
 */
public class UserNavAct extends BaseActivity implements View.OnClickListener {

	private ImageView autoButton;

	private ImageView qqButton;

	private ImageView weixinButton;

	private ImageView weiboButton;

	private RelativeLayout idLayout;

	private QqLoginHelper qqLogin;

	private WeixinLoginHelper weixinLogin;

	/**
	 * Stays null until the Weibo button is tapped, which is why onActivityResult checks it before
	 * forwarding.
	 */
	private WeiboLoginHelper weiboLogin = null;

	private void initViews() {
		autoButton = (ImageView) findViewById(R.id.auto_mark);
		qqButton = (ImageView) findViewById(R.id.qq_mark);
		weixinButton = (ImageView) findViewById(R.id.weixin_mark);
		weiboButton = (ImageView) findViewById(R.id.weibo_mark);
		idLayout = (RelativeLayout) findViewById(R.id.mumu_id);
	}

	/**
	 * Runs after initViews; before that, every button field is null.
	 */
	private void bindListeners() {
		autoButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		weiboButton.setOnClickListener(this);
		idLayout.setOnClickListener(this);

		// QQ 登录只在该配置下开放
		if (ServerConfig.version == 19) {
			qqButton.setOnClickListener(this);
		} else {
			// Any other version hides the QQ button and gives it no listener, so the qq_mark case
			// in onClick is reached only when version is 19.
			qqButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the Weibo helper gets activity results from here; the QQ and Weixin helpers receive
		// none through this method.
		if (weiboLogin != null)
			weiboLogin.onActivityResult(requestCode, resultCode, data);
	}

	public void onBackPressed() {
		// Back ends the whole process instead of just finishing this activity.
		System.exit(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.auto_mark:
			EventTracker.reportPageWithValue(EventType.Reg_select_type,
					"auto");
			Intent intent = new Intent(UserNavAct.this,
					UserCompleteAct.class);
			// UserRegInfoAct sends 5 under the same "fromtype" key, so UserCompleteAct can tell
			// the two entry paths apart.
			intent.putExtra("fromtype", 4);
			startActivity(intent);
			finish();
			break;

		case R.id.qq_mark:
			EventTracker.reportPageWithValue(EventType.Reg_select_type,
					"qq");

			// Each tap builds a fresh helper, replacing any earlier one held in the field.
			qqLogin = new QqLoginHelper(this);
			qqLogin.delayedQqLogin();
			break;

		case R.id.weixin_mark:
			EventTracker.reportPageWithValue(EventType.Reg_select_type,
					"weixin");
			ModuleHub.getDiscoverModule().getApiState().total = 1;
			weixinLogin = new WeixinLoginHelper(this);
			weixinLogin.startWeixinLogin();
			break;

		case R.id.weibo_mark:
			EventTracker.reportPageWithValue(EventType.Reg_select_type,
					"weibo");
			// Stored in the field so onActivityResult can reach it; after repeated taps only the
			// latest helper receives results.
			weiboLogin = new WeiboLoginHelper(this);
			weiboLogin.delayedWeiboLogin();
			break;
		case R.id.mumu_id:
			EventTracker.reportPageWithValue(EventType.Reg_select_type,
					"id");
			PageJump.toIdLogin(this);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_nav_act);

		initViews();
		bindListeners();
		EventTracker.report(EventType.Reg_enter_page);
	}

}
