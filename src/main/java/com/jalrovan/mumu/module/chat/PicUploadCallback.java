/*
 * Handles the result of a picture upload started by dispatchMessage. On success the message points
 * at the uploaded file, and on failure it is marked failed.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.center.UploadResult;
import com.jalrovan.mumu.bean.database.DataCenter;
import com.jalrovan.mumu.module.chat.message.PicMessage;

class PicUploadCallback implements ResultListener {
    final ChatManager manager;
    private final PicMessage msg;

    PicUploadCallback(ChatManager manager, PicMessage msg) {
        this.manager = manager;
        this.msg = msg;
    }

    @Override
    public void onResult(Response re) {
        if (re.isSuccess()) {
            UploadResult result = (UploadResult) re.getData();
            // The local path in content is replaced by the uploaded HTTP path, and the JSON is
            // rebuilt so the stored copy matches it before insertMessage.
            msg.setContent(result.getHttpPath());
            msg.setJson(msg.toJson(msg));

            DataCenter.getInstance().insertMessage(msg);
        } else {
            manager.markFailed(msg);
        }
    }
}
