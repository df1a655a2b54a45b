// Stand-in API server's badge endpoints: the caller's unread counts, and clearing one of them.
package com.jalrovan.mumu.stub;

public class UnreadApi {

    public static void register(ApiServer api) {
        api.on("getUnread", call -> call.user().unread);
        api.on("clearUnread", call -> {
            call.user().unread.put(call.params.optString("type"), 0);
            return null;
        });
    }
}
