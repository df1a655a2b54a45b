/*
 * Shows a list of interest types for the user to pick from, inside the step guide or on its own.
 * onCreate loads the StepGuideManager before initHeader, which reads guideManager to decide
 * whether to add the end button. initList picks the male or female list by the user's sex and
 * attaches an item click listener.
 */
package com.jalrovan.mumu.ui.personalcenter.info.palset;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.center.ReportConfig;
import com.jalrovan.mumu.ui.login.InterestAdapter;
import com.jalrovan.mumu.ui.login.guide.BaseGuideActivity;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;

import java.util.ArrayList;

public class PalInterestActivity extends BaseGuideActivity {

    int sex;

    /**
     * Both lists are built when the activity object is created, before onCreate runs.
     */
    ArrayList femaleInterests = ReportConfig.getList(ReportConfig.femaleTypes);
    ArrayList maleInterests = ReportConfig.getList(ReportConfig.maleTypes);

    private TextView titleView;
    private ListView interestListView;

    private void initHeader() {
        setGuideTitle("感兴趣的类型");
        findViewById(R.id.pub_title_left_back_btn).setOnClickListener(new InterestBackClickListener(this));

        if (((StepGuideManager) guideManager).isGuiding()) {
            addActivity(this);
            setRightButton("结束", new InterestEndClickListener(this));
        }
    }

    private void initList() {
        titleView = (TextView) findViewById(R.id.guide_sub_title_id_btn);
        interestListView = (ListView) findViewById(R.id.pub_list);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText("推荐你喜欢的");

        sex = DataManager.getUserManager().getMyInfo().getSex();
        // A sex of 1 selects the male list; any other value, including 0, selects the female list.
        interestListView.setAdapter(new InterestAdapter(this, sex == 1 ? maleInterests : femaleInterests, null));
        interestListView.setOnItemClickListener(new InterestItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_partial);

        loadGuideManager(StepGuideManager.class);

        initHeader();
        initList();
    }
}
