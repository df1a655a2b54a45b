package com.jalrovan.mumu.ui.login.guide;

import com.jalrovan.mumu.ui.login.CenterGuideActivity;
import com.jalrovan.mumu.ui.login.GuideAge;
import com.jalrovan.mumu.ui.login.GuideBachelordom;
import com.jalrovan.mumu.ui.login.GuideGneder;
import com.jalrovan.mumu.ui.login.GuideJob;

/**
 * The guides the app walks a user through, each a run of screens: register (filling in a new
 * profile: gender, age, single or not, job) and discover (the partner requirements that
 * recommendations follow); notSingle is where a user who is not single ends up. stage is what
 * the guide's first screen (CenterGuideActivity) says: 1 the profile guide, 2 not single, 3 the
 * requirements.
 */
public enum GuideStep {
    register(1, CenterGuideActivity.class, GuideGneder.class, GuideAge.class, GuideBachelordom.class, GuideJob.class),
    notSingle(2, CenterGuideActivity.class),
    discover(3, CenterGuideActivity.class);

    public final int stage;
    final Class[] screens;

    GuideStep(int stage, Class... screens) {
        this.stage = stage;
        this.screens = screens;
    }
}
