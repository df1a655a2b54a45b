/*
 * Dialog, animated with popWin, whose one-page pager shows a DiscoverUserFragment for the UserInfo
 * given to the constructor. The adapter is that fragment's listener, so onSelected from the
 * fragment dismisses the dialog.
 */
package com.jalrovan.mumu.ui.discover;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.discover.UserInfo;

public class ShowDiscoverUserInfoDialog extends BaseDialogFragmentPanel implements ViewClickCallback {

    private NewAdapter adapter;
    private ViewPager pager;
    private UserInfo userInfo;

    public ShowDiscoverUserInfoDialog(UserInfo userInfo) {
        this.userInfo = userInfo;
        setContent(R.layout.dialog_discover_user_info, this);
        setAnimStyle(R.style.popWin);
        setSize(1.0, 1.0);
    }

    @Override
    public void onContentViewCreated(View view) {
        pager = (ViewPager) findChildView(R.id.view_pager);
        // userInfo, given to the constructor, is handed to the adapter here. It must be non-null,
        // because getItem calls getLocalTag on it.
        adapter = new NewAdapter(this, this.getChildFragmentManager(), this.userInfo);
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        pager.setOffscreenPageLimit(2);
    }

    public class NewAdapter extends FragmentPagerAdapter implements OnItemSelectListener {
        final ShowDiscoverUserInfoDialog dialog;
        /**
         * Reference taken when the adapter is built; reassigning the dialog's field later does not
         * change it.
         */
        UserInfo userInfo;

        @Override
        public void onSelected() {
            dialog.dismiss();
        }

        @Override
        public int getCount() {
            // With one page, getItem is only asked for position 0 and ignores its argument.
            return 1;
        }

        @Override
        public Fragment getItem(int position) {
            DiscoverUserFragment userFragment = new DiscoverUserFragment(userInfo, userInfo.getLocalTag());
            userFragment.setListener(this);
            return userFragment;
        }

        public NewAdapter(ShowDiscoverUserInfoDialog showDiscoverUserInfoDialog, FragmentManager fragmentManager,
                          UserInfo userInfo) {
            super(fragmentManager);
            this.dialog = showDiscoverUserInfoDialog;
            this.userInfo = userInfo;
        }
    }
}
