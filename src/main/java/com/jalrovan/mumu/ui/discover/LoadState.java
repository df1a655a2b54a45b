package com.jalrovan.mumu.ui.discover;

/**
 * 加载状态
 */
enum LoadState {
    loading,//加载中
    normal,//加载完毕
    miss//数据丢失
}
