// Stand-in API server's privilege endpoint: the privileges the store grants the caller.
package com.jalrovan.mumu.stub;

public class PrivilegeApi {

    public static void register(ApiServer api) {
        api.on("getPrivilege", call -> call.user().privileges);
    }
}
