/*
 * The load-more footer for ExListView: a LinearLayout that wraps an inflated pull_list_footer. The
 * bottom margin of its content view grows as the list is pulled up past its end. setState switches
 * the text and progress view among idle, release-to-load and loading. hideContent and showContent
 * collapse or restore the content's height when load-more is turned off or on.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class ExListViewFooter extends LinearLayout {
	private Context context;

	
	private View footerContent;
	private View progressView;
	private TextView footerText;

	public ExListViewFooter(Context context) {
		super(context);
		initView(context);
	}

	
	public ExListViewFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 加载尾部布局
	 * @param context
	 */
	private void initView(Context context) {
		this.context = context;
		// The layout is inflated without a parent and then added, and its params are set
		// explicitly because no parent is present to apply those of its root.
		LinearLayout mainLayout = (LinearLayout) LayoutInflater.from(
				this.context).inflate(R.layout.pull_list_footer, null);
		this.addView(mainLayout);
		mainLayout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		footerContent = mainLayout
				.findViewById(R.id.refresh_footer_content);
		progressView = mainLayout.findViewById(R.id.refresh_footer_progress);
		footerText = (TextView) mainLayout.findViewById(R.id.refresh_footer_text);
	}


	public void setBottomMargin(int height) {
		// Negative heights are ignored so the margin never goes below 0; ExListView relies on this
		// when a drag would shrink it past zero.
		if (height < 0)
			return;
		// The cast needs footerContent's parent to be a LinearLayout, otherwise it throws
		// ClassCastException.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent
				.getLayoutParams();
		lp.bottomMargin = height;
		footerContent.setLayoutParams(lp);
	}


	public int getBottomMargin() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerContent
				.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * 3中状态 0默认,1，释放加载，2，正在加载
	 * @param state
	 */
	public void setState(int state) {
		// Everything is hidden first so that each state shows only what it turns back on. State 2
		// shows only the progress view, and any value other than 1 or 2 is treated as idle.
		footerText.setVisibility(INVISIBLE);
		progressView.setVisibility(INVISIBLE);
		footerText.setVisibility(INVISIBLE);
		if (state == 1) {
			footerText.setVisibility(VISIBLE);
			footerText.setText(R.string.pull_to_load_text);
		} else if (state == 2) {
			progressView.setVisibility(VISIBLE);
			footerText.setText("加载中.....");
		} else {
			footerText.setVisibility(VISIBLE);
			footerText.setText(R.string.pull_to_load_footer_hint_ready);
		}
	}
	
	public void hideContent(){
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)footerContent.getLayoutParams();
		// A height of 0 collapses the content while the footer row itself stays in the list.
		lp.height = 0;
		footerContent.setLayoutParams(lp);
	}
	
	public void showContent(){
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)footerContent.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		footerContent.setLayoutParams(lp);
	}

}
