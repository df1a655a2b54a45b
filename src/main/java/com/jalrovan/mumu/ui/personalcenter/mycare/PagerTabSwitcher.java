/*
 * Tab listener for CareMainAct that moves the pager to the page with the same number as the tab
 * index reported by TableChangeView. Indexes other than 0 and 1 are ignored.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

class PagerTabSwitcher implements TabSwitchListener {


    final CareMainAct careMainAct;

    PagerTabSwitcher(CareMainAct careMainAct) {
        this.careMainAct = careMainAct;
    }


    @Override
    public void selectTab(int pos) {
        switch (pos) {
        case 0:
            careMainAct.pager.setCurrentItem(0);
            break;
        case 1:
            careMainAct.pager.setCurrentItem(1);
            break;
        }
    }
}
