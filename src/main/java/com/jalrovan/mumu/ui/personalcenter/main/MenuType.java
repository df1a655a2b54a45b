/*
 * Identifies each personal-center menu entry; MenuItemView.bindItem and MenuItemClickListener
 * switch on it.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

public enum MenuType {
    MYWALLET, CHOOSEGIRL, MYWOOR, MYGIFT,
    GOODSSHOP, MAKEMONEY, MYLUCK, MYINFO,
    MYALBUM, SETTINGS, MYVISITOR, MYFANS, MYACCOUNT,
    MYADDRESS, MYCOWRY,  // 我的奖品
    MYSTAR,  //我的诚信星级
    MYSHARE;// 分享好友
}
