/*
 * First step for one file in PhotoListView's upload chain. A successful upload records the file's
 * HTTP path and registers it as an album photo, leaving the move to the next file to
 * PhotoAddCallback. A failed upload skips straight to the next index.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.UploadResult;

class PhotoListUploadCallback implements ResultListener {
    final PhotoListView outer;
    private final String[] filePaths;
    /**
     * Position of this file in filePaths.
     */
    private final int index;

    PhotoListUploadCallback(PhotoListView outer, String[] filePaths, int i) {
        this.outer = outer;
        this.filePaths = filePaths;
        this.index = i;
    }

    @Override
    public void onResult(Response netResult) {
        if (netResult.isSuccess()) {
            UploadResult ur = (UploadResult) netResult.getData();
            String uri = ur.getHttpPath();
            this.outer.uploadedUrls.put(this.filePaths[this.index], uri);
            ModuleHub.getCenterModule().addPhoto(new PhotoAddCallback(this, uri, this.index, this.filePaths), 0, ur.getHttpPath(), "", "", "");
        } else
            this.outer.uploadPhotos(this.index + 1, this.filePaths);
    }
}
