package com.jalrovan.mumu.ui.login.guide;

import com.jalrovan.mumu.ui.login.CenterGuideActivity;

/**
 * The guides the app walks a user through, each a run of screens: register (filling in a new
 * profile) and discover (the partner requirements that recommendations follow). stage is what
 * the guide's first screen (CenterGuideActivity) says: 1 the profile guide, 3 the requirements.
 */
public enum GuideStep {
    register(1, CenterGuideActivity.class),
    discover(3, CenterGuideActivity.class);

    public final int stage;
    final Class[] screens;

    GuideStep(int stage, Class... screens) {
        this.stage = stage;
        this.screens = screens;
    }
}
