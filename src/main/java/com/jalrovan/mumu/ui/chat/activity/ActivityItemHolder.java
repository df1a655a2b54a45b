/*
 * Holds the views of one activity list row; ActivityListAdapter finds them once when it inflates
 * the row and gets them back later through the view's tag. normalContainer and specialContainer
 * are alternative layouts, and the adapter shows only one of them per item.
 */
package com.jalrovan.mumu.ui.chat.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 活动的item的holder
 */
class ActivityItemHolder {

    /** 日期 */
    public TextView dateText;
    /** 活动标题 */
    public TextView titleText;
    /** 时间点击事件 */
    public LinearLayout clickContainer;

    /**
     * 通用的容器
     */
    public LinearLayout normalContainer;
    /** 内容封面图 */
    public ImageView coverImage;
    /** 封面上的内容文字 */
    public TextView contentText;
    /** 描述文字 */
    public TextView descText;
    /** 活动状态图标 */
    public ImageView statusIcon;
    /** 活动状态文字 */
    public TextView statusText;

    /**
     * 需要特殊显示的布局
     */
    public LinearLayout specialContainer;

    /** 需要特殊显示的图片 */
    public ImageView specialImage;
    /** 需要特殊显示的文字 */
    public TextView specialText;

    /**
     * Adapter that created this holder, set in the constructor.
     */
    final ActivityListAdapter adapter;

    /**
     * 构造函数
     *
     * @param activitylistadapter 活动列表的适配器
     */
    ActivityItemHolder(ActivityListAdapter activitylistadapter) {
        // 最外层的实例
        adapter = activitylistadapter;
    }
}
