/*
 * Text watcher used by limitInput that rejects edits pushing the weighted length past a limit,
 * with non-ASCII characters counted as two by countLength. It writes the static lastText and
 * selection fields in TextLimitUtils, which LimitCountWatcher also writes.
 */
package com.jalrovan.mumu.ui.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.jalrovan.mumu.bean.util.ToastUtils;

class SimpleLimitWatcher implements TextWatcher {
    private final EditText editText;
    private final int canInputLimit;

    SimpleLimitWatcher(EditText editText, int canInputLimit) {
        this.editText = editText;
        this.canInputLimit = canInputLimit;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        TextLimitUtils.lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextLimitUtils.selectionStart = this.editText.getSelectionStart();
        TextLimitUtils.selectionEnd = this.editText.getSelectionEnd();
        // The check measures the text saved in beforeTextChanged.
        if (TextLimitUtils.countLength(TextLimitUtils.lastText.toString()) > this.canInputLimit) {
            ToastUtils.showTextWithDuration("字数不能超过" + this.canInputLimit + "个", Toast.LENGTH_SHORT);
            // Deletes from one before the selection start up to the selection end; e.g. start 5
            // and end 5 removes the character at index 4.
            s.delete(TextLimitUtils.selectionStart - 1, TextLimitUtils.selectionEnd);
            int tempSelection = TextLimitUtils.selectionStart;
            this.editText.setText(s);
            // 恢复光标位置
            this.editText.setSelection(tempSelection);
        }
    }
}
