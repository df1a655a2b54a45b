/*
 * Editor for the user's requirements of a partner: free text limited to 40 characters, plus a list
 * of presets chosen by the user's sex that fill the box when tapped. The activity holds the state
 * shared with its helpers: the item list and adapter, plus lastText and the selection bounds that
 * TextLimitWatcher writes and reads. loadItems fills the list, puts the saved value in the box and
 * only then attaches the counter, so the initial fill does not pass through the watcher. A
 * successful reply stores the box text locally and closes.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.NoScrollListView;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.ui.personalcenter.myInfo.adapter.OptionListAdapter;
import com.jalrovan.mumu.ui.personalcenter.profile.PersonalInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyStandardActivity extends BaseActivity implements ResultListener {

	LinearLayout counterContainer;
	EditText inputText;
	NoScrollListView listView;
	OptionListAdapter adapter;
	/**
	 * Raw list of entries; indexOfItem, clearSelection and the watcher all cast its elements to
	 * PersonalInfo.
	 */
	List items;

	/**
	 * Text as of the latest beforeTextChanged; it is null until the first edit, and the watcher
	 * sets it before reading it.
	 */
	CharSequence lastText;
	/**
	 * Cursor bounds captured by the watcher in afterTextChanged.
	 */
	int selectionStart;
	int selectionEnd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_myinfo_mystandard_activity);

		initViews();
		setupTitleBar();
		setupAdapterListener();
		loadItems();
	}

	private void initViews() {
		counterContainer = (LinearLayout) findViewById(R.id.countContainer);
		inputText = (EditText) findViewById(R.id.thoughtOfLoveEditText);
		listView = (NoScrollListView) findViewById(R.id.myinfo_privacy);
		// Created with no list; loadItems supplies one.
		adapter = new OptionListAdapter(this, null);
		listView.setAdapter(adapter);
	}

	private void setupAdapterListener() {
		adapter.setListener(new StandardSelectListener(this));
	}

	String initialValue;

	/**
	 * Does nothing for null or empty values; loadItems sets the text again right after and places
	 * the cursor.
	 */
	final void applyInitialText() {
		if (initialValue == null || initialValue.equals("")) {
			return;
		}
		inputText.setText(initialValue);
	}

	private void setupTitleBar() {
		showBackButton(R.id.back_view);
		setTitleText("对另一半的要求");
		setLeftButton("完成", new RequireClickListener(this));
	}

	/**
	 * 装入预设项目
	 */
	private void loadItems() {
		List<String> presets;
		// Sex 1 gets femaleTypes; any other value gets maleTypes.
		if (ModuleHub.getCenterModule().getUserDetail().getSex() == 1) {
			presets = Arrays.asList(ProfileOptions.femaleTypes);
		} else {
			presets = Arrays.asList(ProfileOptions.maleTypes);
		}
		items = new ArrayList<PersonalInfo>();
		for (String s : presets) {
			items.add(new DefaultOptionItem(this, s));
		}
		adapter.setList(items);

		initialValue = ModuleHub.getCenterModule().getUserDetail().getStandard();
		applyInitialText();

		// 默认填充至框中
		if (initialValue != null && !initialValue.equals("")) {
			inputText.setText(initialValue);
			inputText.setSelection(initialValue.length());
		}

		// Attached last, so the counter starts at 40 minus the prefilled length, e.g. 40 - 12 =
		// 28.
		setupCounter(this, inputText, 40, counterContainer);
	}

	/**
	 * Returns the index of the first item whose note equals the text exactly, or -1; text with a
	 * trailing space finds no match.
	 */
	final int indexOfItem(String content) {
		for (int i = 0; i < items.size(); i++) {
			if (((PersonalInfo) items.get(i)).getNote().equals(content)) {
				return i;
			}
		}
		return -1;
	}

	final void clearSelection() {
		for (int i = 0; i < items.size(); i++) {
			((PersonalInfo) items.get(i)).setVerified(false);
		}
		adapter.setList(items);
	}

	/**
	 * The count label is looked up inside containerView, not the activity; tapping that container
	 * clears the input and resets the count.
	 */
	public void setupCounter(Context context, EditText inputText, int limit,
			View containerView) {
		TextView countText = (TextView) containerView
				.findViewById(R.id.countText);
		countText.setText("" + (limit - inputText.getText().length()));
		CountdownHandler countHandler = new CountdownHandler(this, countText,
				limit);
		containerView.setOnClickListener(new ClearTextListener(this, inputText,
				countHandler));
		inputText
				.addTextChangedListener(new TextLimitWatcher(this, inputText,
						limit, context, countHandler));
	}


	@Override
	public void onResult(Response response) {
		if (response.isSuccess()) {
			ModuleHub.getCenterModule().getUserDetail()
					.setStandard(inputText.getText().toString());
			ToastUtils.showText("修改成功");
			LoadingDialog.dismiss();
			closeActivity();
		} else {
			LoadingDialog.dismiss();
			ToastUtils.showText("修改失败,请重试");
		}
	}

}
