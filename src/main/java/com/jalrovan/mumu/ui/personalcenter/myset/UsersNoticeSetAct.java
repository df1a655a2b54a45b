/*
 * Notification settings screen. After its layout is set, it adds a SettingsPanel's content view to
 * its container, below a title bar with a back button and slide animations.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.BaseView;

public class UsersNoticeSetAct extends BaseActivity {

    /**
     * Must be called after setContentView, because it looks up views in that layout.
     */
    private void initTitleBar() {
        showBackButton(R.id.back_button);
        setTitleText("通知设置");
        setTransitionAnims(R.anim.left_in, R.anim.left_out);

        container = (LinearLayout) findViewById(R.id.usersNoticeContainer);
        contentView = new SettingsPanel(this);
        container.addView(contentView.getContentView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_noticeset_activity);
        initTitleBar();
    }

    private LinearLayout container;
    private BaseView contentView;
}
