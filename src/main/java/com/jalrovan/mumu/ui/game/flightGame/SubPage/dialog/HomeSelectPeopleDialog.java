/*
 * Panel for choosing one of three options, indexed 0 to 2, each shown as a row whose icon switches
 * to the selected image. Tapping a row stores its index and redraws the icons. The start button
 * reports the stored index to the listener, if one is set, and then closes the panel.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;

public class HomeSelectPeopleDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {
	private CustomImageGameButton confirmButton;
	private LinearLayout optionOneLayout;
	private ImageView optionOneIcon;
	private LinearLayout optionTwoLayout;
	private ImageView optionTwoIcon;
	private LinearLayout optionZeroLayout;
	private ImageView optionZeroIcon;

	/**
	 * Defaults to 0, so the zero option shows as selected on first display unless setSelectedIndex
	 * was called before the views were built.
	 */
	private int selectedIndex; // 序号[0,2]

	private IndexSelectListener listener;

	public void setListener(IndexSelectListener listener) {
		this.listener = listener;
	}

	public HomeSelectPeopleDialog() {
		super();
		setContent(R.layout.home_selectpeople_layout_content, this);
	}

	@Override
	public void onContentViewCreated(View v) {
		initViews();
	}

	public void initViews() {
		confirmButton = (CustomImageGameButton) findChildView(R.id.home_selectpeople_startButton);

		optionOneLayout = (LinearLayout) findChildView(R.id.home_selectpeople_showSelect_oneNumber);
		optionOneIcon = (ImageView) findChildView(R.id.home_selectpeople_onePeopleImg);
		optionTwoLayout = (LinearLayout) findChildView(R.id.home_selectpeople_showSelect_twoNumber);
		optionTwoIcon = (ImageView) findChildView(R.id.home_selectpeople_twoPeopleImg);
		optionZeroLayout = (LinearLayout) findChildView(R.id.home_selectpeople_showSelect_zeroNumber);
		optionZeroIcon = (ImageView) findChildView(R.id.home_selectpeople_zeroPeopleImg);
		refreshSelection();

		optionOneLayout.setOnClickListener(this);
		optionTwoLayout.setOnClickListener(this);
		optionZeroLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * All three icons are reset first so that only one shows as selected. An index outside 0 to 2
	 * matches no case and leaves all three unselected.
	 */
	public void refreshSelection() {
		optionOneIcon.setImageResource(R.drawable.home_selectpeople_unmanimg);
		optionTwoIcon.setImageResource(R.drawable.home_selectpeople_unmanimg);
		optionZeroIcon.setImageResource(R.drawable.home_selectpeople_unmanimg);
		switch (selectedIndex) {
		case 0:
			optionZeroIcon.setImageResource(R.drawable.home_selectpeople_manimg);
			break;
		case 1:
			optionOneIcon.setImageResource(R.drawable.home_selectpeople_manimg);
			break;
		case 2:
			optionTwoIcon.setImageResource(R.drawable.home_selectpeople_manimg);
			break;
		}
	}

	/**
	 * Only stores the index. Call refreshSelection afterwards, once initViews has run, to update
	 * the icons.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.home_selectpeople_startButton) {
			if (listener != null) {
				// The listener is optional; without one the panel just closes.
				listener.onIndexSelected(selectedIndex);
			}
			dismiss();
		} else if (view.getId() == R.id.home_selectpeople_showSelect_oneNumber) {
			// 第二
			setSelectedIndex(1);
			refreshSelection();
		} else if (view.getId() == R.id.home_selectpeople_showSelect_twoNumber) {
			// 第三
			setSelectedIndex(2);
			refreshSelection();
		} else if (view.getId() == R.id.home_selectpeople_showSelect_zeroNumber) {
			// 第一
			setSelectedIndex(0);
			refreshSelection();
		}
	}
}
