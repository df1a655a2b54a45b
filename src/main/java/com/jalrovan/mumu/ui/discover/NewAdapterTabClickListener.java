/*
 * A click handler in the dialog's adapter that moves the pager to page 1 when the
 * my_profile_name_photo view is clicked. Clicks from any other id are ignored.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;

import com.jalrovan.mumu.R;

class NewAdapterTabClickListener implements View.OnClickListener {
    final ShowDiscoverMyUserInfoDialog.NewAdapter adapter;

    NewAdapterTabClickListener(ShowDiscoverMyUserInfoDialog.NewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_profile_name_photo:
                adapter.dialog.pager.setCurrentItem(1);
                break;
        }
    }
}
