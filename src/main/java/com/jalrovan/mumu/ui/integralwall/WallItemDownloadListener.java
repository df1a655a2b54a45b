/*
 * Updates a wall row as its APK download runs. Progress shows on the bar, and pausing or resuming
 * changes the button text. On completion it stores the file name on the item, moves the row to the
 * install state and starts installing.
 */
package com.jalrovan.mumu.ui.integralwall;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.DownloadListener;
import com.jalrovan.mumu.bean.util.PackageUtil;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.promotion.AppItem;

class WallItemDownloadListener implements DownloadListener {
    final  WallItemView host;
    private final AppItem wallItem;

    WallItemDownloadListener(WallItemView host, AppItem appItem) {
        this.host=host;
        wallItem=appItem;
    }

    @Override
    public void onPaused(int id) {
        host.downloadDone = true;
        host.actionButton.setText("继续下载");
    }

    @Override
    public void onFileLength(int id, long length) {
        // onFileLength marks the download as started, so later clicks on the row toggle pause
        // instead of starting the download again.
        host.downloadFinished = true;
    }

    @Override
    public void onComplete(int id, String fileName) {
        wallItem.setExtra(fileName);
        host.progressBar.setProgress(100);
        host.actionButton.setText("打开");
        // In state 2 the next action click installs again from the stored file name.
        host.actionState = 2;
        host.progressBar.setVisibility(View.GONE);
        PackageUtil.installApk(host.getContext(), fileName);

        // The item is also recorded in the discover module state.
        ModuleHub.getDiscoverModule().getState().addItem(wallItem);
    }

    @Override
    public void onCancelled(int viewId) {

    }

    @Override
    public void onError(int viewId) {
        ToastUtils.showText("下载出错");
    }

    @Override
    public void onProgress(int id, long progress) {
        host.progressBar.setVisibility(View.VISIBLE);
        host.progressBar.setProgress((int) progress);
    }

    @Override
    public void onResume(int id, long pos) {
        host.actionButton.setText("暂停");
    }
}
