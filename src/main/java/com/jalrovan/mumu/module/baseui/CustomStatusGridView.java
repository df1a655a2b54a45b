/*
 * A LinearLayout that inflates a grid layout containing status panels into itself and uses a
 * CustomFrameLayout to choose which child is shown. Callers fetch the GridView to fill it, set the
 * message with setStatusText, and call the show methods to switch between the loading, error and
 * grid states. The alias methods at the end forward to those show methods.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class CustomStatusGridView extends LinearLayout {

	private Context context;
	private TextView statusText;
	private CustomFrameLayout frameLayout;
	private int[] viewIds;
	
	public CustomStatusGridView(Context context) {
		super(context);
		
		this.context = context;
		initView();
	}
	
	public CustomStatusGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		initView();
	}
	
	public CustomStatusGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.context = context;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as the root attaches the layout's views to it, so the later
		// findViewById calls search those inflated views.
		View layout = inflater.inflate(R.layout.home_album_list, this);
		frameLayout = (CustomFrameLayout) layout.findViewById(R.id.status

		);
		
		// These ids are handed to the frame layout, and each show method below passes one of them
		// to showChild.
		viewIds = new int[] {
				R.id.grid, 
				R.id.grid_empty, 
				R.id.status_message,
				R.id.status_loading,
				R.id.status_error
			};
		
		frameLayout.setVisibleIds(viewIds);
		statusText = (TextView) layout.findViewById(R.id.status_text);
	}
	
	public GridView getGridView() {
		// The grid is looked up on each call rather than kept in a field.
		return (GridView) frameLayout.findViewById(R.id.grid);
	}
	
	public void setStatusText(String message) {
		statusText.setText(message);
	}
	
	public void showLoading() {
		frameLayout.showChild(R.id.status_loading);
	}
	
	public void showError() {
		frameLayout.showChild(R.id.status_error);
	}
	
	public void showGrid() {
		frameLayout.showChild(R.id.grid);
	}

	// The names screens call for the states above.
	public void showLoadFailed() { showError(); }
	/**
	 * Alias used by screens; it shows the grid panel.
	 */
	public void showLoadSuccess() { showGrid(); }
}
