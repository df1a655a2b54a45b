/*
 * Receives the tab index chosen in TableChangeView: 0 for left, 1 for right.
 */
package com.jalrovan.mumu.ui.personalcenter.mycare;

/**
* 标签按钮切换监听
*/
public interface TabSwitchListener {


    public void selectTab(int pos);
}
