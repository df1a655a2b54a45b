package com.jalrovan.mumu.ui.login;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.HashMap;

/**
 * The last choice: the job joins what the guide collected, the profile is saved, and the guide
 * ends on the main screen.
 */
class GuideJobSelectListener implements AdapterView.OnItemClickListener, ResultListener {
    private final GuideJob activity;

    GuideJobSelectListener(GuideJob activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.job = (String) activity.jobs.get(position);
        HashMap params = new HashMap(activity.guideManager.getData());
        params.put("job", activity.job);
        ModuleHub.getCenterModule().updateUserInfo(params, this);
    }

    @Override
    public void onResult(Response result) {
        if (result.isSuccess()) {
            activity.guideManager.nextStep(activity);
            ActivityNavigator.openUserNavClear(activity, MainActivity.class);
        } else {
            ToastUtils.showText(result.getMessage());
        }
    }
}
