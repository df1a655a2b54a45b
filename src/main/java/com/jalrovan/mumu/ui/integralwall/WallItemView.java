/*
 * Row view for one credit-wall item: it shows the cover, title and description and runs the item's
 * action button. bindData sets the item and button state, creates a new FileDownloader wired to
 * WallItemDownloadListener, and attaches ShareClickListener. That listener calls back into
 * onActionClick or startShare, or opens the web page. actionState and the two download flags are
 * shared with the download listener, which changes them as the download advances.
 */
package com.jalrovan.mumu.ui.integralwall;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.FileDownloader;
import com.jalrovan.mumu.bean.util.PackageUtil;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.promotion.AppItem;
import com.jalrovan.mumu.module.promotion.BannerInfo;
import com.jalrovan.mumu.share.ShareChannel;
import com.jalrovan.mumu.share.ShareHelper;

public class WallItemView extends BaseView {

    /**
     * Set by onPaused and by the pause toggle in onActionClick; it is passed negated to setPaused
     * to switch between paused and running.
     */
    Boolean downloadDone=false;
    /**
     * Becomes true once onFileLength fires; from then on a click in state 1 toggles pause instead
     * of starting the download.
     */
    Boolean downloadFinished=false;
    /**
     * 1 means download, 2 means install the downloaded file, 3 means launch the installed app.
     */
    int actionState = 1;
    public ImageView coverView; // 封面图
    public TextView titleText; // 标题
    public TextView descText; // 描述
    public ProgressBar progressBar; // 下载进度条
    public Button actionButton; // 操作按钮
    private FileDownloader downloadTask;
    private AppItem wallItem;

    public WallItemView(Context context) {
        super(context);
        setLayout(R.layout.integralwall_item);
        coverView = (ImageView) findViewById(R.id.i_cover);
        titleText = (TextView) findViewById(R.id.tv_title);
        descText = (TextView) findViewById(R.id.tv_desc);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        actionButton = (Button) findViewById(R.id.action_btn);
    }

    void startShare(AppItem appItem, ShareChannel channel, BannerInfo bannerInfo) {
        // The context is cast to Activity, so this view must be built from an Activity context.
        ShareHelper.getInstance().share((Activity) getContext(), channel, bannerInfo, new ShareResultCallback(this,appItem));
    }

    void openWeb(String url) {
        // wallView is set by IntegralWallAct when the wall opens; its enum name, such as
        // Self_Play, is sent along with the URL.
        WallType type = ModuleHub.getDiscoverModule().getState().wallView;
        ModuleHub.getDiscoverModule().getIntegralClickUrl(url, type.toString(), new DefaultResultListener(this));
    }
    
    public void bindData(final AppItem appItem) {
        wallItem=appItem;

        ModuleHub.getZoneModule().displayWithPlaceholder(coverView,appItem.getThumb(), R.drawable.integralwall_default_cover);
        titleText.setText(appItem.getName());
        descText.setText(appItem.getDescribe());

        // An app already on the device starts in state 3 with an open label; otherwise the row
        // starts in state 1 with the item's own button text.
        if (PackageUtil.isInstalled(getContext(), appItem.getPackageName())) {
            actionState=3;
            actionButton.setText("打开");
        } else {
            actionState=1;
            actionButton.setText(appItem.getButton());
        }

        downloadTask = new FileDownloader(132, appItem.getUrl());
        downloadTask.setListener(new WallItemDownloadListener(this, appItem));
        actionButton.setOnClickListener(new ShareClickListener(this, appItem));
    }

    final  void onActionClick() {
        switch (actionState) {
            case 1:
                if (!downloadFinished) {
                    progressBar.setVisibility(View.VISIBLE);
                    actionButton.setText("暂停");
                    downloadTask.start(false);
                } else {
                    // The return value of setPaused becomes the new paused flag.
                    downloadDone=downloadTask.setPaused(!downloadDone);
                }
                break;
            case 2:
                PackageUtil.installApk(getContext(), wallItem.getExtra());
                break;
            case 3:
                PackageUtil.launchApp(getContext(), wallItem.getPackageName());
                break;
        }
    }

}
