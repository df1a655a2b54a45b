package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.ui.utils.ResultCallback;

import java.util.List;

class UserRegOneAgeCallback implements ResultCallback {
    final UserRegOne activity;
    private final List paramList;

    UserRegOneAgeCallback(UserRegOne paramUserRegOne, List paramList) {
        this.activity = paramUserRegOne;
        this.paramList = paramList;
    }

    @Override
    public void onResult(int paramInt, String paramString) {
        // paramInt indexes the same list the picker was built from. paramString is its display
        // text, such as "22岁".
        activity.age = ((Integer) paramList.get(paramInt)).intValue();
        activity.agePickerIndex = paramInt;
        activity.ageText.setText(paramString);
    }
}
