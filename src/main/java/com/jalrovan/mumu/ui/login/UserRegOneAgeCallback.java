package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.ui.utils.ResultCallback;

import java.util.List;

class UserRegOneAgeCallback implements ResultCallback {
    final UserRegOne activity;
    private final List ages;

    UserRegOneAgeCallback(UserRegOne activity, List ages) {
        this.activity = activity;
        this.ages = ages;
    }

    @Override
    public void onResult(int index, String text) {
        // index points into the same list the picker was built from. text is its display
        // text, such as "22岁".
        activity.age = ((Integer) ages.get(index)).intValue();
        activity.agePickerIndex = index;
        activity.ageText.setText(text);
    }
}
