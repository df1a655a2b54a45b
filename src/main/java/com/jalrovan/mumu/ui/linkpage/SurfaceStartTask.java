package com.jalrovan.mumu.ui.linkpage;

/**
 * Plays the text once the surface has been laid out.
 */
class SurfaceStartTask implements Runnable {
    private final SampleActivity activity;

    SurfaceStartTask(SampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startSurface();
    }
}
