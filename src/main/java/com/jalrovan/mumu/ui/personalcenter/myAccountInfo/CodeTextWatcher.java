package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Submit is on while a code is typed.
 */
class CodeTextWatcher implements TextWatcher {
    final PhoneUpdateAct owner;

    CodeTextWatcher(PhoneUpdateAct owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.submitButton.setEnabled(s.length() > 0);
    }
}
