/*
 * Keeps the tab bar in step with swipes: when the pager selects page 0 or 1, the matching tab is
 * highlighted. Other pages and the scroll callbacks change nothing.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {


    final CareMainAct care_Main_Act;

    PageChangeListener(CareMainAct care_Main_Act) {
        this.care_Main_Act = care_Main_Act;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {}

    @Override
    public void onPageScrollStateChanged(int arg0) {}

    @Override
    public void onPageSelected(int pos) {
        switch (pos) {
        case 0:
        	care_Main_Act.tabBar.updateSelection(0);
            break;
        case 1:
        	care_Main_Act.tabBar.updateSelection(1);
            break;
        }
    }
}
