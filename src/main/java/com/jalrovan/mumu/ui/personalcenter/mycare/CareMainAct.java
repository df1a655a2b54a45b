/*
 * Screen with two pages, the users you follow and your followers, switched by a two-tab bar or by
 * swiping. The tab bar and the pager keep each other in step through PagerTabSwitcher and
 * PageChangeListener. CareListAdapter calls refreshPage after follow changes to reload the other
 * list.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.third.wheelcity.adapters.DiscoverPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CareMainAct extends BaseActivity {


	private LinearLayout header;
	TableChangeView tabBar;
	ViewPager pager;

	private List fragments;
	private FollowersFragment followersFragment;
	private FollowingFragment followingFragment;

	private void initTitleBar() {
		header = (LinearLayout) findViewById(R.id.title_bar);
		setTransitionAnims(R.anim.anim_slide_in_left, R.anim.anim_slide_out_rigth);
		header.setOnClickListener(new HeaderClickListener(this));
	}

	private void initTabBar() {
		tabBar = (TableChangeView) findViewById(R.id.tab_change_bar);
		tabBar.setLeftText("关注").setRightText("粉丝");
		tabBar.setListener(new PagerTabSwitcher(this));
	}

	private void initPager() {
		pager = (ViewPager) findViewById(R.id.main_pager);
		
		fragments = new ArrayList();
		followersFragment = new FollowersFragment(this, R.layout.include_followers_layout);
		followingFragment = new FollowingFragment(this, R.layout.include_following_layout);
		
		// Page 0 is the following list, under the left tab; page 1 is the followers list, under
		// the right tab.
		fragments.add(followingFragment.getRootView());
		fragments.add(followersFragment.getRootView());
		pager.setAdapter(new DiscoverPagerAdapter(fragments));
		pager.setOnPageChangeListener(new PageChangeListener(this));

	}
	/**
	 * The argument is not a page index: 0 reloads followers (page 1) and 1 reloads following (page
	 * 0). Other values do nothing.
	 */
	public void refreshPage(int index) {
		if (index == 0) {
			followersFragment.refresh();
		} else if (index == 1) {
			followingFragment.refresh();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the init methods look up their views.
		setContentView(R.layout.activity_care_main);

		initTitleBar();
		initTabBar();
		initPager();

	}
}
