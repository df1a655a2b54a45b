/*
 * Keeps the answer editor's character counter current and caps the answer at the activity's
 * maxLength by removing text once the limit is passed.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import android.text.Editable;
import android.text.TextWatcher;

class LengthTextWatcher implements TextWatcher {
    private int selectionStart;
    private int selectionEnd;
    private CharSequence previousText;

    final LoveRequestInputActivity activity;

    LengthTextWatcher(LoveRequestInputActivity activity) {

        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int len = s.length();
        // The counter shows the length as typed, so it can read one past the limit before the trim
        // below runs.
        activity.countView.setText(s.length() + "/" + activity.maxLength);
        selectionStart = activity.answerInput.getSelectionStart();
        selectionEnd = activity.answerInput.getSelectionEnd();
        if (len > activity.maxLength) {
            // Removes text from one before the selection start through the selection end. With a
            // plain caret at offset 150 after typing the 201st character (limit 200), this deletes
            // the character at offset 149, which is the one just typed.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionEnd;
            activity.answerInput.setText(s);
            // Puts the caret back at the end offset from before the trim, 150 in that example,
            // which is within the 200 characters that remain.
            activity.answerInput.setSelection(tempSelection);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        previousText = s;
    }

}
