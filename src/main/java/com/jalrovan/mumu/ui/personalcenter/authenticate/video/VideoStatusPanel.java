/*
 * Base for the upload and result panels: subclasses set their layout and call initViews, after
 * which setVideoStatus loads the status image into a scroll view that is kept vertically centred
 * and locked against touch.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate.video;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.Authenticate.VideoStatus;

/**
 * 视频认证状态.
 */
public class VideoStatusPanel extends BaseView {

    private VideoStatus status = null;
    ImageView imageView = null;
    ScrollView scrollView = null;

    public VideoStatusPanel(Context context) {
        super(context);
    }

    /**
     * Must be called after initViews, because imageView is bound there; a null status is stored
     * without loading an image.
     */
    public void setVideoStatus(VideoStatus status) {
        this.status = status;
        if (status != null) {
            ModuleHub.getCenterModule().loadImage(imageView, status.getVideoImg());
        }
    }

    public void initViews() {
        imageView = (ImageView) findViewById(R.id.video_img);
        scrollView = (ScrollView) findViewById(R.id.view_scroller);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new CenterScrollListener(this));
        scrollView.setOnTouchListener(new PanelTouchListener(this));
    }
}
