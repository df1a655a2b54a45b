package com.jalrovan.mumu.ui.personalcenter.mygift;

/**
 * The boy menu's 我的礼物: the same page as the girls' one.
 */
public class BoyGiftActivity extends GirlGiftActivity {
}
