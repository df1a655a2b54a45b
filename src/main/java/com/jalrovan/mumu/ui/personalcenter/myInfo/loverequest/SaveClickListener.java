/*
 * Save button handler for the answer editor. An empty answer shows a hint. Otherwise it hides the
 * keyboard, writes the new answer into the shared question entry at the editor's position, sends
 * it to the server with AnswerSaveCallback and closes the editor without waiting for the reply.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalrovan.mumu.bean.module.ModuleHub;

class SaveClickListener implements View.OnClickListener {
    final LoveRequestInputActivity activity;

    SaveClickListener(LoveRequestInputActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a zero-length answer counts as empty here; whitespace-only text goes on to be
        // saved.
        if (TextUtils.isEmpty(activity.answerInput.getText().toString())) {
            activity.statusTip.setTipText("填写择友问答能提升您的诚信度哦");
            activity.statusTip.showTip();
        } else {
            // With no question id (-1) the click does nothing and the editor stays open.
            if (activity.questionId != -1) {
                // 隐藏键盘
                View view = activity.getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) activity
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                activity.answer = activity.answerInput.getText().toString();
                QuestionItem questionItem = (QuestionItem) ModuleHub.getChatModule()
                        .getLoveQuestions().get(activity.position);
                // The entry is changed before the request returns, so the list shows the new
                // answer on resume. AnswerSaveCallback puts the old answer back if the save fails.
                questionItem.setAnswer(activity.answer);
                ModuleHub.getChatModule().saveLoveAnswer(activity.questionId, activity.answer,
                        new AnswerSaveCallback(this));
                activity.closeActivity();
            }

        }

    }
}
