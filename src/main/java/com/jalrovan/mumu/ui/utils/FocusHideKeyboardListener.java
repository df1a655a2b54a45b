/*
 * Focus listener that, when the watched view loses focus, clears its focus and asks the input
 * method manager to hide the soft keyboard for that view's window; gaining focus does nothing.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class FocusHideKeyboardListener implements View.OnFocusChangeListener {
    private final View view;

    FocusHideKeyboardListener(View view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.view.clearFocus();
            InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }
}
