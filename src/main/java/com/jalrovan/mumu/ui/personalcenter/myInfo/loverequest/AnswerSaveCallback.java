package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;

/**
 * On success it only signals that my info changed; a failure is ignored and the local answer stays
 * edited.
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
        }
    }
}
