/*
 * About screen. It sets up the title bar with a back button and slide animations, adds the
 * contact/feedback list panel to its container, and shows the version name after the app name.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.BaseView;

public class UsersAboutAct extends BaseActivity {

    private void initTitleBar() {
        showBackButton(R.id.back_button);
        setTitleText("关于慕慕");
        setTransitionAnims(R.anim.left_in, R.anim.left_out);

        // Runs after setContentView in onCreate, since the container and the version text come
        // from that layout.
        container = (LinearLayout) findViewById(R.id.setLayoutContainer);
        contentView = new SettingsListPanel(this);
        container.addView(contentView.getContentView());

        versionText = (TextView) findViewById(R.id.about_version);
        versionText.setText("慕慕v" + ModuleHub.getAppModule().getVersionName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_about_activity);
        initTitleBar();
    }

    private TextView versionText;
    private LinearLayout container;
    private BaseView contentView;
}
