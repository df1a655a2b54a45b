package com.jalrovan.mumu.ui.personalcenter.info.palset;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;

/**
 * The kind of person tapped becomes the one I look for and is saved; then on as the height step
 * goes (the guide's next step, its end, or back to the settings).
 */
class InterestItemClickListener implements AdapterView.OnItemClickListener, ResultListener {
    final PalInterestActivity owner;

    InterestItemClickListener(PalInterestActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DataManager.getUserManager().getMyInfo().getRequire().setNeedtag((String) parent.getItemAtPosition(position));
        DataManager.getUserManager().saveMyInfo(null, this);
        StepGuideManager guide = (StepGuideManager) owner.guideManager;
        if (guide.isGuiding()) {
            if (guide.isLastStep()) {
                guide.finishGuide();
            } else {
                owner.goNextStep();
            }
        } else {
            owner.finishSetting();
        }
    }

    @Override
    public void onResult(Response result) {
        ToastUtils.showText(result.getMessage());
    }
}
