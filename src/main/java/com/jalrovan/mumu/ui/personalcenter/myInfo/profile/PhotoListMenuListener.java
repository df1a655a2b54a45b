/*
 * Carries out the choice made in the menu opened for one photo of PhotoListView, at the position
 * saved when the menu was created. Row 0 opens a browser over all photo URLs, starting at that
 * photo. Row 1 asks the server to make its picture the avatar, and row 2 deletes it.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.ImageBrowser;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;
import com.jalrovan.mumu.module.center.album.Album;

import java.util.ArrayList;
import java.util.HashMap;

class PhotoListMenuListener implements ListDialogListener {
    final PhotoListView outer;
    /**
     * Index into the adapter list at the time the menu opened.
     */
    private final int position;

    PhotoListMenuListener(PhotoListView outer, int pos) {
        this.outer = outer;
        this.position = pos;
    }

    @Override
    public void onDialogClick(View view) {
    }

    @Override
    public void onItemClicked(AdapterView adapterView, View view, int i, long id) {
        HashMap params = new HashMap();
        switch (i) {
            case 0:
                ArrayList<String> list = new ArrayList<String>();
                for (int pos = 0; pos < outer.photoAdapter.getList().size(); pos++) {
                    list.add(((Album)outer.photoAdapter.getList().get(pos)).getPic());
                }
                new ImageBrowser(outer.context, list, position, false).show();
                break;
            case 1:
                params.clear();
                params.put("avatar", ((Album)this.outer.photoAdapter.getList().get(this.position)).getPic());
                LoadingDialog.show(this.outer.getContext(), "设置中");
                ModuleHub.getCenterModule().updateProfile(params, new PhotoSetAvatarCallback(this, this.position));
                break;
            case 2:
                // The album id is read before removal, because removing shifts later items into
                // this position. The photo leaves the grid at once and the server delete follows;
                // PhotoRemoveCallback then copies the shortened list to the current user.
                long delId = ((Album)this.outer.photoAdapter.getList().get(this.position)).getAlbumId();
                this.outer.photoAdapter.getList().remove(this.position);
                this.outer.photoAdapter.notifyDataSetChanged();
                this.outer.updateEmptyView(this.outer.photoAdapter.getList());
                ModuleHub.getCenterModule().deletePhoto(new PhotoRemoveCallback(this), delId);
                break;
        }
    }
}
