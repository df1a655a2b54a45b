/*
 * Fade-animated dialog holding a two-page pager. Page 0 is a DiscoverMyUserFragment built from
 * userInfo and page 1 is a DiscoverViewersFragment built from viewers. The adapter is the first
 * page's action listener, and its onChanged dismisses the dialog. The other listeners attached in
 * getItem receive the adapter.
 */
package com.jalrovan.mumu.ui.discover;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.CustomScrollViewPager;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.discover.ViewerInfo;

import java.util.List;

public class ShowDiscoverMyUserInfoDialog extends BaseDialogFragmentPanel implements ViewClickCallback {

    private NewAdapter adapter;
    CustomScrollViewPager pager;
    /**
     * viewers and userInfo are package-private and read when getItem builds the pages, so they
     * must be set before the pager creates its fragments.
     */
    List viewers;
    ViewerInfo userInfo;


    public ShowDiscoverMyUserInfoDialog() {
        setContent(R.layout.dialog_discover_my_user_info, this);
        setAnimStyle(R.style.Anim_Fade);
        setSize(0.8, 0.7);
    }

    @Override
    public void onContentViewCreated(View view) {
        pager = (CustomScrollViewPager) findChildView(R.id.view_pager);
        // The pager is made non-scrollable before the adapter is attached, and an offscreen limit
        // of 2 keeps both pages alive once created.
        pager.setScrollable(false);
        adapter = new NewAdapter(this, getChildFragmentManager());
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);
        pager.setOffscreenPageLimit(2);
    }

    /**
     * Because this is an inner class, getItem reads userInfo and viewers from the enclosing
     * dialog, while the dialog field points to the instance that onChanged dismisses.
     */
    public class NewAdapter extends FragmentPagerAdapter implements OnDataChangeListener {
        final ShowDiscoverMyUserInfoDialog dialog;

        @Override
        public void onChanged() {
            dialog.dismiss();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment baseFragment = null;
            // Positions other than 0 and 1 return null; getCount of 2 keeps them from being
            // requested.
            if (position == 0) {
                DiscoverMyUserFragment user = new DiscoverMyUserFragment(userInfo);
                baseFragment = user;
                // Registering the adapter as the action listener routes that page's change
                // notifications to onChanged, which closes the dialog.
                user.setActionListener(this);
                user.setLayoutClickListener(new NewAdapterTabClickListener(this));
            } else if (position == 1) {
                DiscoverViewersFragment viewer = new DiscoverViewersFragment(viewers);
                baseFragment = viewer;
                viewer.setClickListener(new NewAdapterCloseClickListener(this));
            }
            return baseFragment;
        }

        public NewAdapter(ShowDiscoverMyUserInfoDialog dialog, FragmentManager manager) {
            super(manager);
            this.dialog = dialog;
        }
    }
}
