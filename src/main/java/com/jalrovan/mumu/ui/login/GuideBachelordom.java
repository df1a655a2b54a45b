/*
 * Guide step asking whether the user is single. It fills a two-row list and hands selection to
 * GuideBachelordomSelectListener, under a fixed hint line.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.ui.login.guide.BaseGuideActivity;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;

import java.util.ArrayList;
import java.util.List;

public class GuideBachelordom extends BaseGuideActivity {

    private TextView hintText;
    private ListView optionList;
    private GuideListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_custom);

        loadGuideManager(StepGuideManager.class);

        findViewById(R.id.head_lbutton).setOnClickListener(new GuideBachelordomBackListener(this));
        setHeadTitle("你目前是单身吗");

        initView();
    }

    private void initView() {

        hintText = (TextView) findViewById(R.id.custom_text);
        optionList = (ListView) findViewById(R.id.new_custom_list);

        hintText.setVisibility(View.VISIBLE);
        hintText.setText("秋千需要了解你的情况");

        // The entries are inserted at explicit indices, so index 0 is the single option and index
        // 1 the not-single option; reordering them changes which answer each position means.
        List<String> list = new ArrayList<String>();
        list.add(0, "是单身");
        list.add(1, "不是单身");
        adapter = new GuideListAdapter(this, list, new GuideBachelordomSelectListener(this));

        optionList.setAdapter(adapter);
    }

}
