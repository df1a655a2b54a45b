/*
 * Hosts the question-and-answer list screen. It reads the display mode from the launching intent,
 * builds a LoveRequestListView for that mode and places it in the info container.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.BaseView;

/**
 * 择友问答列表界面
 */
public class LoveRequestActivity extends BaseActivity {
    private BaseView content;
    private LinearLayout container;
    private int loadType;

    /**
     * 0为编辑自己的，1为查看别人的，2为查看待认证的
     */
    private void readExtras() {
        // Uses the field's current value, 0 when unset, as the default, so a missing extra falls
        // back to mode 0.
        loadType = getIntent().getIntExtra("loadType", loadType);
    }

    private void setupContent() {
        content = new LoveRequestListView(this, loadType);
        container = (LinearLayout) findViewById(R.id.info_container);
        container.addView(content.getContentView());
    }

    private void initTitleBar() {
        showBackButton(R.id.title_back);
        setTitleText("择友问答");
        setTransitionAnims(R.anim.base_anim_without_alpha_2_left_in, R.anim.base_anim_without_alpha_2_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_lists);
        initTitleBar();
        readExtras();
        setupContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // container is only non-null once onCreate has run setupContent. Each resume, including
        // the first one right after onCreate, rebuilds the list from the shared question list, so
        // answers saved in the editor are shown.
        if (container != null) {
            container.removeAllViews();
            setupContent();
        }
    }
}
