package com.jalrovan.mumu.ui.login;

import com.jalrovan.mumu.ui.utils.ResultCallback;

import java.util.List;

/**
 * The picked row of the age wheel: its age is kept for the sign-up and shown.
 */
class AgeSelectListener implements ResultCallback {
    private final UserCompleteAct activity;
    private final List<Integer> ages;

    AgeSelectListener(UserCompleteAct activity, List<Integer> ages) {
        this.activity = activity;
        this.ages = ages;
    }

    @Override
    public void onResult(int resultCode, String result) {
        activity.age = ages.get(resultCode);
        activity.ageView.setText(result);
    }
}
