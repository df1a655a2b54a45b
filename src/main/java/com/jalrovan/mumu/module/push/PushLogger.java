/*
 * Forwards MiPush SDK log lines to LogUtils and also logs the throwable when one is given.
 * PushHelper installs it only in debug mode.
 */
package com.jalrovan.mumu.module.push;

import com.jalrovan.mumu.bean.log.LogUtils;

/**
 * 小米推送日志
 */
class PushLogger implements com.xiaomi.channel.commonutils.logger.LoggerInterface {

    @Override
    public void log(String log) {
        LogUtils.logAuto(log);
    }

    @Override
    public void log(String log, Throwable t) {
        LogUtils.logAuto(log);
        LogUtils.logThrowable(t);
    }
}
