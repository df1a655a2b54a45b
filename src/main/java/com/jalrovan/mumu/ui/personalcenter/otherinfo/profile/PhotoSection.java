/*
 * Profile album section. bindUser merges the user's public photos and then the private ones into
 * allPhotos, records how many are public, and hands both to PhotoAdapter. Taps past the photos
 * send a photo invite; taps on a photo open the image browser once the matching privilege check
 * passes. publicPhotos, privatePhotos and publicCount stay in fields so the click handler can
 * rebuild the browser's list.
 */
package com.jalrovan.mumu.ui.personalcenter.otherinfo.profile;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.ImageBrowser;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.album.Album;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.ui.personalcenter.otherinfo.adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoSection extends BaseView implements AdapterView.OnItemClickListener {

    private GridView photoGrid;
    UserDetail user;
    private List allPhotos;
    /**
     * Boundary between public and private entries in allPhotos; bindUser writes it only when the
     * user has public photos.
     */
    private int publicCount = 0;
    private List publicPhotos;
    private List privatePhotos;


    public PhotoSection(Context context, UserDetail user) {
        super(context);
        this.user = user;
        setLayout(R.layout.profile_album_panel);
        findViews();
        bindUser(user);
        bindListeners();
    }

    private void findViews() {
        photoGrid = (GridView) findViewById(R.id.grid_photos);
    }

    private void bindListeners() {
        photoGrid.setOnItemClickListener(this);
    }

    public void bindUser(UserDetail user) {
        this.user = user;
        // A fresh list on each bind, so a reload replaces the grid's contents instead of appending
        // to them.
        allPhotos = new ArrayList<Album>();
        publicPhotos = user.getPhotos();
        privatePhotos = user.getSecrct_photolist();
        if (publicPhotos != null && !publicPhotos.isEmpty()) {
            publicCount = publicPhotos.size();
            for (int i = 0; i < publicPhotos.size(); i++) {
                allPhotos.add((Album) publicPhotos.get(i));
            }
        }
        if (privatePhotos != null && !privatePhotos.isEmpty()) {
            for (int i = 0; i < privatePhotos.size(); i++) {
                allPhotos.add((Album) privatePhotos.get(i));
            }
        }
        photoGrid.setAdapter(new PhotoAdapter(getContext(), allPhotos, publicCount));

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Any position past the photos is the adapter's trailing add cell.
        if (position >= allPhotos.size()) {
            if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_invite_notify, user.getNickName())) {
                LoadingDialog.show(context, "请稍候");
                ModuleHub.getCenterModule().sendInvite(user.getuId(), "photo", new PhotoInviteCallback(this));
            }
        } else {
            // Stays null when the privilege check fails, so no browser opens.
            ArrayList<String> uris = null;
            // Example with 3 public and 2 private photos: tapping position 1 browses the 3 public
            // URLs from index 1, and tapping position 4 browses all 5 from index 4, so the start
            // index lines up with the tapped photo.
            if (position < publicCount) {
                if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_bigimg, user.getNickName())) {
                    uris = new ArrayList<String>();
                    for (int i = 0; i < publicPhotos.size(); i++) {
                        uris.add(((Album) publicPhotos.get(i)).getPic());
                    }
                }
            } else {
                if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_private_photos, user.getNickName())) {
                    uris = new ArrayList<String>();
                    for (int i = 0; i < allPhotos.size(); i++) {
                        uris.add(((Album) allPhotos.get(i)).getPic());
                    }
                }
            }
            if (uris != null) {
                new ImageBrowser(context, uris, position, false).show();
            }
        }
    }


}
