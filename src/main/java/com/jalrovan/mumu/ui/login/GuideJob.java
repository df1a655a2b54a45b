/*
 * Two-level job picker for the guide. The category list comes from JobProvider. A separately
 * inflated job list is added into the container and shows the jobs of the selected category. At
 * start the first category is highlighted, its name is stored in the user manager as the job
 * category, and its jobs are shown. Category clicks go to GuideJobCategoryClickListener and job
 * picks to GuideJobSelectListener.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.ui.login.guide.BaseGuideActivity;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;

import java.util.ArrayList;

public class GuideJob extends BaseGuideActivity {

    private ListView categoryList;
    private ListView subList;
    private TextView hintText;
    private LinearLayout container;

    private View subView;

    /**
     * These fields are package-private, so classes in this package, such as the listeners built
     * here, can reach them.
     */
    JobProvider jobProvider;
    JobCategoryAdapter categoryAdapter;
    GuideListAdapter jobAdapter;

    /**
     * Both start as empty strings rather than null.
     */
    String category = "";
    String job = "";

    /**
     * These are raw lists; elements are cast to JobCategory when read.
     */
    ArrayList categories;
    ArrayList jobs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_job);

        loadGuideManager(StepGuideManager.class);

        findViewById(R.id.head_lbutton).setOnClickListener(new GuideJobBackListener(this));
        // The header wording changes depending on whether the user already has a profile.
        setHeadTitle(DataManager.getUserManager().hasProfile() ? "您从事什么行业" : "行业、职业");

        initData();
        bindListeners();
    }

    private void initData() {
        hintText = (TextView) findViewById(R.id.new_job_hint_top);
        hintText.setVisibility(View.VISIBLE);
        hintText.setText("将为你推荐同行业的异性");

        container = (LinearLayout) findViewById(R.id.l_container);
        categoryList = (ListView) findViewById(R.id.new_job_category);

        jobProvider = new JobProvider();
        categories = jobProvider.getCategories();

        categoryAdapter = new JobCategoryAdapter(GuideJob.this, jobProvider.getCategoryNames());
        categoryList.setAdapter(categoryAdapter);

        // The first category name is stored before any click, so a category is recorded even if
        // the user never taps one; the provider must return at least one name.
        DataManager.getUserManager().setJobCategory((String) jobProvider.getCategoryNames().get(0));

        initSubList();
    }

    private void bindListeners() {
        categoryList.setOnItemClickListener(new GuideJobCategoryClickListener(this));
    }

    private void initSubList() {
        // The view is inflated with no parent, so it is attached by hand with addView at the end
        // of this method.
        subView = LayoutInflater.from(this).inflate(R.layout.activity_guide_new_job_list, null);
        subList = (ListView) subView.findViewById(R.id.new_job_list);

        // Index 0 is highlighted to match the jobs loaded from categories.get(0) below;
        // notifyDataSetInvalidated makes the list redraw with that highlight.
        categoryAdapter.setSelectedIndex(0);
        categoryAdapter.notifyDataSetInvalidated();

        jobs = ((JobCategory)categories.get(0)).getJobs();
        jobAdapter = new GuideListAdapter(GuideJob.this, jobs, new GuideJobSelectListener(this));

        subList.setAdapter(jobAdapter);
        container.addView(subView);
    }
}
