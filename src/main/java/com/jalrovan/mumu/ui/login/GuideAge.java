/*
 * Guide step where the user picks an age from a list. Display labels and the matching integer ages
 * are built as two parallel lists. The ages go to GuideAgeSelectListener, so a row's position maps
 * to the age at the same index.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.ui.login.guide.BaseGuideActivity;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;

import java.util.ArrayList;
import java.util.List;

public class GuideAge extends BaseGuideActivity {

    private TextView hintText;
    private ListView ageList;
    private GuideListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_custom);

        loadGuideManager(StepGuideManager.class);

        findViewById(R.id.head_lbutton).setOnClickListener(new GuideAgeBackListener(this));
        setHeadTitle("年龄");

        initView();
    }

    private void initView() {

        hintText = (TextView) findViewById(R.id.custom_text);
        ageList = (ListView) findViewById(R.id.new_custom_list);

        hintText.setVisibility(View.VISIBLE);
        // The hint depends on whether the user already has a profile: it promises age-matched
        // suggestions if one exists, and otherwise warns that the choice cannot be changed later.
        hintText.setText(DataManager.getUserManager().hasProfile() ? "为您推荐年龄相仿的异性" : "选择后将不能更改");

        setupAgeList();
    }

    private void setupAgeList() {

        List<String> list = new ArrayList<String>();
        List<Integer> ages = new ArrayList<Integer>();

        // The bounds are inclusive, which gives 43 entries: index 0 is 18 and index 42 is 60.
        for (int i = 18; i <= 60; i++) {
            ages.add(i);
        }

        for (int i = 0; i < ages.size(); i++) {
            list.add(ages.get(i) + "岁");
        }

        // Labels and ages share their indexing, so both lists must be built from the same loop
        // range.
        adapter = new GuideListAdapter(this, list, new GuideAgeSelectListener(this, ages));

        ageList.setAdapter(adapter);
    }
}
