/*
 * Second step for one file in PhotoListView's upload chain, run when addPhoto replies. On success
 * it appends an Album built from the uploaded URI and the returned album id, refreshes the grid
 * and empty view, and copies the list to the current user. Either way it calls uploadPhotos with
 * index + 1, so a failed add does not stop the rest. For index 2 of 3 files, that call ends the
 * chain.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.album.Album;
import com.jalrovan.mumu.module.center.album.AlbumSummary;

class PhotoAddCallback implements ResultListener {
    final PhotoListUploadCallback outer;
    private final String uri;
    private final int index;
    private final String[] filePaths;

    PhotoAddCallback(PhotoListUploadCallback outer, String uri, int i, String[] filePaths) {
        this.outer = outer;
        this.uri = uri;
        this.index = i;
        this.filePaths = filePaths;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            AlbumSummary photo = (AlbumSummary)response.getData();
            Album result = new Album();
            result.setPic(uri);
            result.setAlbumId(photo.getAlbumId());
            outer.outer.photoAdapter.getList().add(result);
            outer.outer.photoAdapter.notifyDataSetChanged();
            outer.outer.updateEmptyView(outer.outer.photoAdapter.getList());
            ModuleHub.getCenterModule().getCurrentUser().setPhotos(outer.outer.photoAdapter.getList());
            outer.outer.uploadPhotos(index + 1, filePaths);
        } else {
            outer.outer.uploadPhotos(index + 1, filePaths);
        }
    }
}
