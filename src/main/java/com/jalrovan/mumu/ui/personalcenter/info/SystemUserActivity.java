/*
 * Read-only profile for a system account: the avatar, nickname and about-me text come from the
 * UserInfo passed as the otherInfo intent extra.
 */
package com.jalrovan.mumu.ui.personalcenter.info;

import android.os.Bundle;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.SelectableRoundedImageView;
import com.jalrovan.mumu.module.center.user.UserInfo;

public class SystemUserActivity extends BaseActivity {
	private SelectableRoundedImageView avatarView;
	private TextView nicknameText;
	private TextView aboutText;

	private void bindUserInfo() {
		initTitle(R.id.title, "资料详情");

		avatarView = (SelectableRoundedImageView) findViewById(R.id.avatar);
		nicknameText = (TextView) findViewById(R.id.nickname);
		aboutText = (TextView) findViewById(R.id.about);

		// The extra must be present, since its icon, nickname and require().getAboutme() are read
		// directly.
		UserInfo otherInfo = getIntent().getParcelableExtra("otherInfo");
		DataManager.imageLoader.displayImage(avatarView, otherInfo.getIcon(), 200);
		nicknameText.setText(otherInfo.getNickName());
		aboutText.setText(otherInfo.getRequire().getAboutme());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_info_system);
		// Looks up views, so it must run after setContentView.
		bindUserInfo();
	}
}
