/*
 * Privacy and anti-harassment screen: it builds a BlockPanel and a DisturbPanel with this activity
 * and places both views in one container.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 防骚扰设置
 */

public class PrivacySetAct extends BaseActivity {

    private BlockPanel blockPanel;
    private DisturbPanel disturbPanel;
    private LinearLayout panelContainer;

    private void initView() {
        setTitleText(R.id.tv_top_title, "隐私与防骚扰");
        panelContainer = (LinearLayout) findViewById(R.id.similar_list_panel_container);
        blockPanel = new BlockPanel(this);
        disturbPanel = new DisturbPanel(this);

        // The order of the two addView calls sets the panel order: the block panel comes first,
        // the disturb panel second.
        panelContainer.addView(blockPanel.getView());
        panelContainer.addView(disturbPanel.getView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacyset);
        initView();
    }
}
