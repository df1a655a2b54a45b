/*
 * Base screen for the steps of a guide: each step registers itself in one list shared by all
 * instances, and a manager fetched by reflection tracks whether the guide is running and which
 * step is current. A back press goes to exitGuide, which goes back one step or ends the guide
 * through finishAll and resetGuide.
 */
package com.jalrovan.mumu.ui.login.guide;

import android.app.Activity;
import android.view.KeyEvent;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 引导流程活动基类
 */
public class BaseGuideActivity extends BaseActivity {
    /**
     * Static, so every guide step sees the same list until finishAll or a non-guiding exit clears
     * it.
     */
    private static List activities = new ArrayList();
    public GuideManager guideManager = null;

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void loadGuideManager(Class guideManagerClass) {
        try {
            // The static getInstance is called with no arguments. On failure the trace is printed
            // and guideManager keeps its old value, so the methods below need a successful load
            // first.
            guideManager = (GuideManager) guideManagerClass.getMethod("getInstance").invoke(guideManagerClass);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void finishAll() {
        // Every registered activity must be a BaseActivity for the cast; activities already
        // finishing are skipped.
        for (Activity act : (List<Activity>) activities) {
            if (!act.isFinishing())
                ((BaseActivity) act).closeActivity();
        }
        resetGuide();
        activities.clear();
    }

    public void exitGuide() {
        // Inside a guide with earlier steps, only this screen closes and the manager steps back.
        // On the first step the whole guide closes. Outside a guide, this screen closes and the
        // shared state is reset.
        if (guideManager.isGuiding()) {
            if (guideManager.hasPreviousStep()) {
                closeActivity();
                guideManager.backStep();
            } else {
                finishAll();
            }
        } else {
            closeActivity();
            resetGuide();
            activities.clear();
        }
    }

    /** The guide's next screen. */
    public void goNextStep() {
        guideManager.nextStep(this);
    }

    /** Opened from the settings, not the guide: the step just closes. */
    public void finishSetting() {
        closeActivity();
    }

    public void setGuideTitle(String title) {
        initTitle(R.id.pub_title_left_back_btn, title);
    }

    public void resetGuide() {
        guideManager.getData().clear();
        guideManager.setGuiding(false);
        guideManager.reset();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitGuide();
        }
        // The base handler still gets the back key after exitGuide has run.
        return super.onKeyUp(keyCode, event);
    }
}
