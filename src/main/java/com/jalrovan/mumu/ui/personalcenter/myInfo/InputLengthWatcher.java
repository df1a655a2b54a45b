package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.jalrovan.mumu.ui.personalcenter.profile.PersonalInfo;

/**
 * Limits the number of characters allowed in the edit field.
 */
class InputLengthWatcher implements TextWatcher {

    final MyThoughtOfLoveActivity activity;

    private final EditText input;
    private final int maxLength;
    private final Context context;
    private final Handler handler;
    private boolean replacedAll;

    InputLengthWatcher(MyThoughtOfLoveActivity activity, EditText input, int maxLength,
                        Context context, Handler handler) {
        this.activity = activity;
        this.input = input;
        this.maxLength = maxLength;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean moveToEnd = replacedAll;
        // The cursor range is saved before any trimming so that the text typed past the limit can
        // be cut back out.
        activity.selectionStart = input.getSelectionStart();
        activity.selectionEnd = input.getSelectionEnd();

        // The check uses the length of the text after this edit.
        if (editable.length() > maxLength) {
            Toast.makeText(context, "字数不能超过" + maxLength + "个", Toast.LENGTH_SHORT).show();
            // Drops one character before the cursor through the selection end, which is the text
            // just typed when the cursor sits after the insert.
            editable.delete(activity.selectionStart - 1, activity.selectionEnd);
            int cursor = activity.selectionStart;
            input.setText(editable);
            input.setSelection(cursor);
        }
        // The cursor is moved to the end only when the whole text was replaced.
        if (moveToEnd) {
            input.setSelection(editable.length());
        }

        // Sync the preset list selection with current text.
        int matchIndex = activity.indexOfItem(editable.toString());
        // Exactly one preset is marked selected when the text equals it; otherwise every selection
        // is cleared.
        if (matchIndex != -1) {
            for (int i = 0; i < activity.items.size(); i++) {
                if (i == matchIndex) {
                    ((PersonalInfo) activity.items.get(i)).setVerified(true);
                } else {
                    ((PersonalInfo) activity.items.get(i)).setVerified(false);
                }
            }
            activity.adapter.setList(activity.items);
        } else {
            activity.clearSelection();
        }

        // Sends the remaining count as the message what. With maxLength 30 and 12 characters
        // after the edit, 18 is shown. A count equal to 4385 would be read as the reset signal.
        handler.sendEmptyMessage(maxLength - editable.length());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Holds the pre-edit text.
        activity.lastText = text;
        replacedAll = start == 0 && count == text.length();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
