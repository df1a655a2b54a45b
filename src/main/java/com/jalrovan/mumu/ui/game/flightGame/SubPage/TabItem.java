/*
 * Holds one tab's type and views for TabSwitcher. When contentView is set, it takes clicks and
 * backgrounds; otherwise titleView is used.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.BadgeView;

public class TabItem {
	public TabType type;
	public TextView titleView;
	public BadgeView badge;
	public View indicator;
	public View contentView;
	
	public TabItem(TabType type, View contentView, BadgeView badge, TextView titleView, View indicator){
		this.type = type;
		this.contentView = contentView;
		this.badge = badge;
		this.titleView = titleView;
		this.indicator = indicator;
	}
	
	/**
	 * Leaves contentView and badge null, so clicks and backgrounds go to titleView, and counts
	 * appear in the title text.
	 */
	public TabItem(TabType type, TextView titleView, View indicator){
		this.type = type;
		this.titleView = titleView;
		this.indicator = indicator;
	}
}
