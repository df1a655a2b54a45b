/*
 * A compound view with two ScrollerNumberPicker columns for a height range: a minimum list and a
 * maximum list headed by "不限" with id 100. initItems fills both lists during construction.
 * onFinishInflate inflates the layout, binds the pickers, seeds the minimum, rebuilds the maximum
 * list and only then attaches MinPickerListener and MaxPickerListener. Those listeners record
 * minSelected and maxSelected and post what=1 messages to the handler. The picker fields are null
 * until onFinishInflate, so getters called earlier throw NullPointerException.
 */
package com.jalrovan.mumu.third.height;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.NumberUtils;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.third.picker.ScrollerNumberPicker;

import java.util.ArrayList;

public class HeightPicker extends LinearLayout {
	/**
	 * This is -1 until a listener records a selection; the listeners compare incoming ids against
	 * it to detect a change.
	 */
	int minSelected = -1;
	int maxSelected = -1;
	ScrollerNumberPicker minPicker;
	ScrollerNumberPicker maxPicker;
	StateCallback listener;
	private ArrayList<PickerItem> minItems = new ArrayList<PickerItem>();
	private ArrayList<PickerItem> maxItems = new ArrayList<PickerItem>();
	Handler handler = new PickerMessageHandler(this);
	private Context context;

	public HeightPicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		this.context = context;
		initItems();
	}

	public HeightPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initItems();
	}

	public HeightPicker(Context context) {
		super(context);
		this.context = context;
		initItems();
	}

	/**
	 * 根据最小值刷新最大值列表
	 */
	final void refreshMaxItems(int id, String text) {

		// Rebuilds the max list from scratch: "不限" first, then each height from the parsed minimum
		// plus one up to ProfileOptions.maxHeight inclusive; for example, text "160" starts the
		// list at 161, and text that does not parse falls back to 20.
		ArrayList<PickerItem> curMaxItems = new ArrayList<PickerItem>();
		curMaxItems.add(new PickerItem(100, "不限"));
		int curMinHeight = NumberUtils.parseIntOrDefault(text, 20);
		for (int i = curMinHeight + 1; i < ProfileOptions.maxHeight + 1; i++) {
			curMaxItems.add(new PickerItem(i, String.valueOf(i)));
		}
		maxPicker.setData(curMaxItems);
		// The max selection resets to index 0, the "不限" entry, whenever the list is rebuilt.
		maxPicker.setDefault(0);
		int maxValue = minPicker.getListSize();
		// An id whose index lies past the min list clamps the min selection to the last index.
		if (id - ProfileOptions.minHeight >= maxValue) {
			minPicker.setDefault(maxValue - 1);
		}

	}


	private void applySelection(int id2) {
		for (PickerItem pickerItem : minItems) {
			pickerItem.setSelectedId(id2);
		}
		Message message = new Message();
		message.what = 1;
		handler.sendMessage(message);
	}

	/**
	 * The min list spans minHeight to maxHeight-1; the numeric max entries are that range shifted
	 * up by one, after "不限".
	 */
	private void initItems() {
		for (int i = ProfileOptions.minHeight; i < ProfileOptions.maxHeight; i++) {
			minItems.add(new PickerItem(i, String.valueOf(i)));
		}
		maxItems.add(new PickerItem(100, "不限"));
		for (int i = ProfileOptions.minHeight + 1; i < ProfileOptions.maxHeight + 1; i++) {
			maxItems.add(new PickerItem(i, String.valueOf(i)));
		}
	}

	public int getMinHeight() {
		return minPicker.getSelectedItem().id;
	}

	public void setMinIndex(int newIndex) {
		applySelection((int) minItems.get(newIndex).getValue());
	}

	public String getMinHeightText() {
		return minPicker.getSelectedItem().getText();
	}

	public String getMaxHeightText() {
		return maxPicker.getSelectedItem().getText();
	}

	public boolean isSelectionInvalid() {
		// True while either picker is still scrolling.
		return minPicker.isScrolling() || maxPicker.isScrolling();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();


		LayoutInflater.from(getContext()).inflate(R.layout.height_picker, this);

		minPicker = (ScrollerNumberPicker) findViewById(R.id.min);
		maxPicker = (ScrollerNumberPicker) findViewById(R.id.max);

		minPicker.setData(minItems);
		// Index 30 holds the value minHeight+30; lists of 30 or fewer items start at index 0.
		if (minItems.size() > 30) {
			minPicker.setDefault(30);
		} else {
			minPicker.setDefault(0);
		}
		// This runs after setData and setDefault so the max list derives from the seeded minimum,
		// and before the listeners are attached.
		this.refreshMaxItems(getMinHeight(), getMinHeightText());
		minPicker.setOnSelectListener(new MinPickerListener(this));
		maxPicker.setOnSelectListener(new MaxPickerListener(this));
	}
}
