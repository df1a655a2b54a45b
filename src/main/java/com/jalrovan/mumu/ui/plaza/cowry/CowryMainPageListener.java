/*
 * Keeps the tab strip in step with the ViewPager. When a page is selected, it marks the matching
 * tab through the activity's tabSwitch. The scroll and scroll-state callbacks are deliberately
 * empty.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.support.v4.view.ViewPager;

/**
 * 贝壳商城页面监听
 */
class CowryMainPageListener implements ViewPager.OnPageChangeListener {

    final CowryMainAct mainAct;

    CowryMainPageListener(CowryMainAct act) {
        mainAct = act;
    }

    /**
     * 页面滚动时状态改变时调用的方法
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 页面滚动时调用的方法
     */
    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {

    }

    /**
     * 页面新开时调用的方法
     */
    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 are handled. Any other position leaves the tab selection as it
        // was.
        switch (position) {
            case 0:
                mainAct.tabSwitch.updateSelection(0);
                break;
            case 1:
                mainAct.tabSwitch.updateSelection(1);
                break;
        }
    }

}
