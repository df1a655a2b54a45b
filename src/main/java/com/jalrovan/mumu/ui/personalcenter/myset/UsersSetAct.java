/*
 * Account and settings screen. It inflates its root view once, then fills a container with a
 * UserSettingsView that is given a cache-clear callback. On each restart the container is emptied
 * and the settings view is created anew.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;

public class UsersSetAct extends BaseActivity {

    CustomStatusTipView statusTip;

    private void initViews(View view) {
        showBackButton(R.id.back_button);
        setTitleText("账号与设置");
        statusTip = (CustomStatusTipView)view.findViewById(R.id.statusTip);
        container = (LinearLayout) view.findViewById(R.id.setLayoutContainer);
        contentView = new UserSettingsView(this, new CacheClearCallback(this));
        container.addView(contentView.getContentView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept in rootView so that onRestart can rebuild the content from the same root.
        rootView = LayoutInflater.from(this).inflate(R.layout.users_set, null);
        setContentView(rootView);

        initViews(rootView);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The old views are removed first; without that, a second settings view would be stacked
        // under the first.
        if (container != null) {
            container.removeAllViews();
            initViews(rootView);
        }
    }

    private View rootView;
    private LinearLayout container;
    private BaseView contentView;
}
