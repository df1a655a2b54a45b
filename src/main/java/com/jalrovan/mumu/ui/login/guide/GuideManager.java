package com.jalrovan.mumu.ui.login.guide;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Walks through a guide's screens in order, keeping what they collect in data; the screens go
 * back a step or leave the guide through it.
 */
public abstract class GuideManager {
    protected final List<Class> screens = new ArrayList<Class>();
    protected int index = -1;
    private boolean guiding;
    private final Map data = new HashMap();

    public boolean isGuiding() {
        return guiding;
    }

    public void setGuiding(boolean guiding) {
        this.guiding = guiding;
    }

    public Map getData() {
        return data;
    }

    public boolean hasPreviousStep() {
        return index > 0;
    }

    public void backStep() {
        if (index > 0) index--;
    }

    public boolean isLastStep() {
        return index >= screens.size() - 1;
    }

    /** Opens the guide's next screen; past the last one the guide is over. */
    public void nextStep(Context context) {
        index++;
        if (index < screens.size()) {
            context.startActivity(new Intent(context, screens.get(index)));
        } else {
            finishGuide();
        }
    }

    public void finishGuide() {
        guiding = false;
        reset();
    }

    public void reset() {
        index = -1;
    }
}
