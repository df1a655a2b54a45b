/*
 * Text watcher used by limitInputWithCounter that cuts input past a character limit and reports
 * the remaining count to a Handler. It writes the static lastText and selection fields in
 * TextLimitUtils, which SimpleLimitWatcher also writes.
 */
package com.jalrovan.mumu.ui.utils;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.jalrovan.mumu.bean.util.ToastUtils;

class LimitCountWatcher implements TextWatcher {
    private final EditText editText;
    private final int canInputLimit;
    private final Handler ha;

    LimitCountWatcher(EditText editText, int canInputLimit, Handler ha) {
        this.editText = editText;
        this.canInputLimit = canInputLimit;
        this.ha = ha;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Stores the reference passed in before the edit; afterTextChanged measures this object.
        TextLimitUtils.lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextLimitUtils.selectionStart = this.editText.getSelectionStart();
        TextLimitUtils.selectionEnd = this.editText.getSelectionEnd();

        // Each char counts as one here, unlike countLength in SimpleLimitWatcher; with limit 10
        // and length 12, the two characters ending at the selection end are deleted.
        if (TextLimitUtils.lastText.length() > this.canInputLimit) {
            ToastUtils.showTextWithDuration("字数不能超过" + this.canInputLimit + "个", Toast.LENGTH_SHORT);

            // 删除多余输入的字
            s.delete(TextLimitUtils.selectionEnd - (TextLimitUtils.lastText.length() - this.canInputLimit),
                TextLimitUtils.selectionEnd);

            // 更新当前选定光标
            int tempSelection = TextLimitUtils.selectionStart;
            this.editText.setText(s);
            // 恢复光标位置
            this.editText.setSelection(tempSelection);
        }
        // Sends the remaining count for CountHandler to show, e.g. limit 10 and length 7 sends 3.
        this.ha.sendEmptyMessage(this.canInputLimit - TextLimitUtils.lastText.length());
    }
}
