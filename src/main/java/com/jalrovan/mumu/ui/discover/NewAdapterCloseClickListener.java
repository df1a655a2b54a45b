/*
 * A shared click handler for views in the dialog adapter's pages, chosen by view id. The left
 * title moves the pager back to page 0, the close view dismisses the dialog, and other ids are
 * ignored.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;

import com.jalrovan.mumu.R;

class NewAdapterCloseClickListener implements View.OnClickListener {
    final ShowDiscoverMyUserInfoDialog.NewAdapter adapter;

    NewAdapterCloseClickListener(ShowDiscoverMyUserInfoDialog.NewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_item_title_left:
                //  个人主页
                adapter.dialog.pager.setCurrentItem(0);
                break;

            case R.id.dialog_close:
                adapter.dialog.dismiss();
                break;
        }
    }
}
