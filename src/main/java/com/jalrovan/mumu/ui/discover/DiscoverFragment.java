/*
 * Discover screen that hosts a ViewPager of tabs from DiscoverTabsAdapter, with a
 * PagerSlidingTabStrip above it. onCreateView inflates the layout, sets the title-bar filter text
 * and action image with their click listeners, hands the discover message change event type to
 * handleRequest, and wires the pager and strip together. That event switches the pager to tab 1.
 * An OK result with request code 20 switches to tab 0 and forwards the result to that tab's
 * fragment.
 */
package com.jalrovan.mumu.ui.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.third.tabstrip.PagerSlidingTabStrip;

/**
 * 发现界面.
 */
public class DiscoverFragment extends BaseFragment implements EventListener {

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;
    private DiscoverTabsAdapter pagerAdapter;

    /**
     * Must run before onCreateView calls tabStrip.setViewPager, which relies on this field.
     */
    private void initTabStrip() {
        tabStrip = (PagerSlidingTabStrip) findView(R.id.discover_tab_strip);
    }

    @Override
    public void onEvent(EventType type, ValueHolder val) {
        if(type== EventType.MT_Discover_message_change){
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            viewPager.setCurrentItem(0);
            // The first tab's fragment receives the same request code, result code and data.
            pagerAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        inflateView(R.layout.discover_main_fragment);
        setRightText("筛选",new DiscoverSearchClickListener(this));
        setActionImage(R.drawable.ic_cancel, new NearMsgClickListener(this));
        initTabStrip();
        // Passes this fragment with the same event type that onEvent checks for.
        handleRequest(EventType.MT_Discover_message_change, this);
        // The adapter receives this fragment and its fragment manager, and must exist before the
        // pager is given it.
        pagerAdapter = new DiscoverTabsAdapter(this, getFragmentManager());
        viewPager = (ViewPager) findView(R.id.main_view_pager);
        viewPager.setAdapter(pagerAdapter);
        // PagerSlidingTabStrip requires the pager to already have its adapter at this point, so
        // this call comes after setAdapter.
        tabStrip.setViewPager(viewPager);
        //设置底下滑动游标.
        tabStrip.setIndicatorColor(getResources().getColor(R.color.c2));
        tabStrip.setIndicatorHeight(getResources().getDimensionPixelSize(R.dimen.theme_line_height));
        tabStrip.setTypeface(null,0);
        tabStrip.setTextSize(18);
        return getRootView();
    }
}
