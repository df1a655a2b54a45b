package com.jalrovan.mumu.ui.login;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.manager.DataManager;

/**
 * A tapped industry is marked and kept, and its jobs fill the second list.
 */
class GuideJobCategoryClickListener implements AdapterView.OnItemClickListener {
    private final GuideJob activity;

    GuideJobCategoryClickListener(GuideJob activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        JobCategory category = (JobCategory) activity.categories.get(position);
        activity.category = category.getName();
        DataManager.getUserManager().setJobCategory(category.getName());
        activity.categoryAdapter.setSelectedIndex(position);
        activity.categoryAdapter.notifyDataSetChanged();
        activity.jobs = category.getJobs();
        activity.jobAdapter.setList(activity.jobs);
    }
}
