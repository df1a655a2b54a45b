package com.jalrovan.mumu.ui.login;

import android.widget.EditText;

import com.jalrovan.mumu.R;

/**
 * A suggested nickname becomes the nickname field's hint, which the sign-up uses when the field
 * is left empty.
 */
class NickNameListener {
    private final UserCompleteAct activity;

    NickNameListener(UserCompleteAct activity) {
        this.activity = activity;
    }

    void onNickName(String nickname) {
        ((EditText) activity.findViewById(R.id.nickname)).setHint(nickname);
    }
}
