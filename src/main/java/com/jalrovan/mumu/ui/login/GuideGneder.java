/*
 * Guide step for choosing a gender from a two-row list, with selection handled by
 * GuideGenderSelectListener.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.ui.login.guide.BaseGuideActivity;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;

import java.util.ArrayList;
import java.util.List;

public class GuideGneder extends BaseGuideActivity {

    private GuideListAdapter adapter;
    private ListView genderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_custom);

        loadGuideManager(StepGuideManager.class);

        findViewById(R.id.head_lbutton).setOnClickListener(new GuideGenderBackListener(this));
        setHeadTitle("您的性别");
        initGenderList();
    }

    private void initGenderList() {

        genderList = (ListView) findViewById(R.id.new_custom_list);

        List<String> list = new ArrayList<String>();

        // Index 0 is male and index 1 is female; the fixed order gives each row its position.
        list.add(0, "男");
        list.add(1, "女");

        adapter = new GuideListAdapter(this, list, new GuideGenderSelectListener(this));

        genderList.setAdapter(adapter);
    }
}
