/*
 * Fills the placeholder InfoMessage built by ChatAdapter.createEmptyMessage. On success the
 * UserDetail is copied in and the message is upserted again; failed responses leave it unchanged.
 */
package com.jalrovan.mumu.module.msgview.chatview;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.chat.message.InfoMessage;

class MessageLoadCallback implements ResultListener {
    final ChatAdapter adapter;
    private final InfoMessage targetItem;

    MessageLoadCallback(ChatAdapter adapter, InfoMessage item) {
        this.adapter = adapter;
        this.targetItem = item;
    }

    @Override
    public void onResult(Response response) {
        // Handle case when user gets.
        if (response.isSuccess()) {
            Object object = response.getData();
            // The data must be a UserDetail, or the cast throws.
            UserDetail userDetail = (UserDetail) object;
            targetItem.copyProfile(userDetail);
            adapter.upsert(targetItem);
        }
    }

}
