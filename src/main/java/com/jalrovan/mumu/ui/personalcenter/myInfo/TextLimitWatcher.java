/*
 * Enforces the character limit on the requirements box and keeps the preset list in step with its
 * text. beforeTextChanged records the text and whether all of it is being replaced.
 * afterTextChanged then trims an over-limit edit, moves the cursor, marks the preset whose note
 * equals the text, and sends the remaining count to the counter handler.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.jalrovan.mumu.ui.personalcenter.profile.PersonalInfo;

class TextLimitWatcher implements TextWatcher {

	final MyStandardActivity activity;
	
	private final EditText inputView;
	private final int limit;
	private final Context context;
	private final Handler countHandler;
	/**
	 * True when the pending change starts at 0 and covers all the old text, e.g. setText over
	 * existing text, or any first input into an empty box (0 == 0).
	 */
	private boolean replacedAll;

	TextLimitWatcher(MyStandardActivity activity, EditText inputView, int limit,
			Context context, Handler countHandler) {
		this.activity = activity;
		this.inputView = inputView;
		this.limit = limit;
		this.context = context;
		this.countHandler = countHandler;
	}

	@Override
	public void afterTextChanged(Editable s) {
		boolean moveToEnd = replacedAll;
		activity.selectionStart = inputView.getSelectionStart();
		activity.selectionEnd = inputView.getSelectionEnd();
		// Over the limit, e.g. 41 of 40: a toast appears, the character just before the cursor is
		// removed, and the text and cursor are set back.
		if (activity.lastText.length() > limit) {
			Toast.makeText(context, "字数不能超过" + limit + "个", Toast.LENGTH_SHORT)
					.show();
			s.delete(activity.selectionStart - 1, activity.selectionEnd);
			int tempSelection = activity.selectionStart;
			inputView.setText(s);
			inputView.setSelection(tempSelection);
		}
		// The cursor is moved to the end only when the whole text was replaced.
		if (moveToEnd) {
			inputView.setSelection(s.length());
		}

		int currentPosition = activity.indexOfItem(s.toString());
		if (currentPosition != -1) {
			// Marks only the matching item verified and all others unverified.
			for (int i = 0; i < activity.items.size(); i++) {
				if (i == currentPosition) {
					((PersonalInfo) activity.items.get(i)).setVerified(true);
				} else {
					((PersonalInfo) activity.items.get(i)).setVerified(false);
				}
			}
			activity.adapter.setList(activity.items);
		} else {
			// 未选择
			activity.clearSelection();
		}

		// For example, 15 characters with a limit of 40 sends 25 as the message's what value.
		countHandler.sendEmptyMessage(limit - activity.lastText.length());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		activity.lastText = s;
		replacedAll = start == 0 && count == s.length();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
