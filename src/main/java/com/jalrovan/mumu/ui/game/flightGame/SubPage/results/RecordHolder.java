/*
 * Caches the number text and avatar grid of one award row for RecordAdapter.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.results;

import android.widget.TextView;

import com.jalrovan.mumu.module.baseui.NonScrollGridView;

class RecordHolder {
	/** 序号文字 **/
	public TextView index;
	/** 头像 */
	public NonScrollGridView images;
}
