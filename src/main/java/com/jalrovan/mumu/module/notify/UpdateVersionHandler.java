/*
 * Handler for update_version messages: it reads no payload, and execute asks the account module to
 * check the version, leaving the response to UpdateCallback.
 */
package com.jalrovan.mumu.module.notify;

import com.jalrovan.mumu.bean.module.ModuleHub;

public class UpdateVersionHandler extends MessageHandler {
    /**
     * 解析数据.
     */
    @Override
    public void parseData(String data) {

    }

    /**
     * 实际执行数据对应的操作.
     */
    @Override
    public void execute() {
        ModuleHub.getAccountModule().checkVersion(new UpdateCallback(this));
    }
}
