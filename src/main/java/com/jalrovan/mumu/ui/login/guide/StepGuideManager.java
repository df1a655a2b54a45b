package com.jalrovan.mumu.ui.login.guide;

import android.content.Context;

import com.jalrovan.mumu.module.app.App;

import java.util.Arrays;

/**
 * The app's guide: one step (a run of screens) at a time, started from the screen in front.
 */
public class StepGuideManager extends GuideManager {
    private static final StepGuideManager instance = new StepGuideManager();
    private GuideStep step = GuideStep.register;

    public static StepGuideManager getInstance() {
        return instance;
    }

    public GuideStep getGuideStep() {
        return step;
    }

    public StepGuideManager setGuideStep(GuideStep step) {
        this.step = step;
        screens.clear();
        screens.addAll(Arrays.asList(step.screens));
        reset();
        return this;
    }

    public StepGuideManager setStep(GuideStep step) {
        return setGuideStep(step);
    }

    public void start(Context context) {
        getData().clear();
        setGuiding(true);
        nextStep(context);
    }

    public void startGuide() {
        start(App.getContext());
    }
}
