package com.jalrovan.mumu.module.message;

import com.jalrovan.mumu.bean.net.Response;

/**
 * Hears what the message centre learns about one user: the user's id, what happened, the reply.
 */
public interface UserMessageListener {
    void onUserMessage(long id, int action, Response result);
}
