// Stand-in API server's endpoints for the app's start: remote config, app log, chat login key, version check, foreground.
package com.jalrovan.mumu.stub;

import org.json.JSONObject;

import java.util.Random;

public class StartApi {

    public static void register(ApiServer api) {
        Store store = api.store;
        api.on("getConfig", call -> store.config);
        api.on("AppendLog", call -> log(store, call));
        api.on("appendErrLog", call -> log(store, call));
        api.on("Foreground", call -> {
            call.user().foreground = call.params.optInt("stat");
            return null;
        });
        api.on("userLoginKey", call -> {
            Store.Account a = call.user();
            JSONObject res = new JSONObject().put("address", "127.0.0.1");
            if (api.chat != null) {
                return res.put("port", api.chat.getPort()).put("key", api.chat.issueKey(a.uid));
            }
            return res.put("port", api.chatPort).put("key", 1 + new Random().nextInt(Integer.MAX_VALUE));
        });
        api.on("checkVersion", call -> {
            // The release is offered only to an older version; an empty title means up to date.
            if (store.releaseVer <= call.params.optInt("ver")) return new JSONObject().put("ver", call.params.optInt("ver"));
            return new JSONObject().put("ver", store.releaseVer).put("is_force", store.releaseForce)
                    .put("title", store.releaseTitle).put("url", store.releaseUrl).put("summary", store.releaseNotes)
                    .put("agent", "").put("tm", "");
        });
    }

    private static Object log(Store store, ApiServer.Call call) throws Exception {
        store.logs.add(new JSONObject(call.params.toString()).put("api", call.name));
        return null;
    }
}
