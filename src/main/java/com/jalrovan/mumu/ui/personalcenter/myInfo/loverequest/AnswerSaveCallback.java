package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.ui.utils.InputValidator;

/**
 * On success it only signals that my info changed; on failure the list entry gets back the answer
 * it had before the edit, and the error is shown.
 */
class AnswerSaveCallback implements ResultListener {
    final SaveClickListener listener;

    AnswerSaveCallback(SaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            // 更新我的资料
            EventBus.getInstance().dispatch(EventType.MT_Update_MyInfo, (ValueHolder) null);
        } else {
            ((QuestionItem) ModuleHub.getChatModule().getLoveQuestions().get(listener.activity.position))
                    .setAnswer(listener.activity.getIntent().getStringExtra("answer"));
            ToastUtils.showText(InputValidator.textOrNetworkError(response.getMessage()));
        }
    }
}
