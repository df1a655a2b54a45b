/*
 * Tells GameListActivity which title and which title-bar button to use.
 */
package com.jalrovan.mumu.ui.game;

public enum GameListMode {
    Send_Girl_Friend,//送女友
    Self_Play//游戏中心
}
