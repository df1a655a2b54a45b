/*
 * Works in the opposite direction to the page listener. Selecting a tab moves the activity's pager
 * to the same index, so the two listeners keep tab and page in step.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import com.jalrovan.mumu.ui.personalcenter.mycare.TabSwitchListener;

/**
 * 贝壳商城页面Tab切换控制监听
 */
class CowryMainTabListener implements TabSwitchListener {

    final CowryMainAct mainAct;

    CowryMainTabListener(CowryMainAct act) {
        mainAct = act;
    }

    /**
     * 页面切换功能实现
     */
    @Override
    public void selectTab(int index) {
        // Only indexes 0 and 1 move the pager. Any other index is ignored.
        switch (index) {
            case 0:
                mainAct.pager.setCurrentItem(0);
                break;
            case 1:
                mainAct.pager.setCurrentItem(1);
                break;
        }
    }
}
