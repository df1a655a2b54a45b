package com.jalrovan.mumu.ui.login.guide;

import android.content.Context;

import com.jalrovan.mumu.module.app.App;

import java.util.Arrays;

/**
 * The app's guide: one step (a run of screens) at a time, started from the screen in front.
 */
public class GuideManager2 extends GuideManager {
    private static final GuideManager2 instance = new GuideManager2();
    private GuideStep step = GuideStep.register;

    public static GuideManager2 getInstance() {
        return instance;
    }

    public GuideStep getGuideStep() {
        return step;
    }

    public GuideManager2 setGuideStep(GuideStep step) {
        this.step = step;
        screens.clear();
        screens.addAll(Arrays.asList(step.screens));
        reset();
        return this;
    }

    public GuideManager2 setStep(GuideStep step) {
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
