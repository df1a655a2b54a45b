/*
 * Finishes storing a voice message after its file upload. On an ok reply, the upload path becomes
 * the message url, the message's json is rebuilt, and the message is inserted through DataCenter.
 * On a failed reply, the manager marks the message failed and nothing is inserted.
 */
package com.jalrovan.mumu.module.chat;

import com.jalrovan.mumu.bean.database.DataCenter;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.UploadResult;
import com.jalrovan.mumu.module.chat.message.VoiceMessage;

class ProfileSaveCallback implements ResultListener {
    private final VoiceMessage target;
    final ChatManager owner;

    ProfileSaveCallback(ChatManager chatManager, VoiceMessage voiceMessage) {
        owner = chatManager;
        target = voiceMessage;
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            UploadResult serverResponse = (UploadResult) response.getData();
            String url = serverResponse.getHttpPath();
            target.setUrl(url);
            // rebuild the stored content now that the uploaded url is known
            target.setJson(target.toJson(target));
            // Insertion comes after setJson, so the stored record already carries the new url.
            DataCenter.getInstance().insertMessage(target);
        } else {
            owner.markFailed(target);
        }
    }
}
