/*
 * Status panel that inflates the status layout before initViews binds its views;
 * VideoAuthenticateAct shows it as child 2 for nonzero statuses.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.content.Context;

import com.jalrovan.mumu.R;

public class VideoResultPanel extends VideoStatusPanel {

    public VideoResultPanel(Context context) {
        super(context);
        setLayout(R.layout.moumouai_panel_video_status);
        initViews();
    }
}
