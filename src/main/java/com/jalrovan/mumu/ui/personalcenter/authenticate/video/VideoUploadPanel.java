/*
 * Status panel that inflates the upload layout before initViews binds its views;
 * VideoAuthenticateAct shows it as child 1 when the status is 0.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.content.Context;

import com.jalrovan.mumu.R;

public class VideoUploadPanel extends VideoStatusPanel {

    public VideoUploadPanel(Context context) {
        super(context);
        setLayout(R.layout.moumouai_panel_video_upload);
        initViews();
    }
}
