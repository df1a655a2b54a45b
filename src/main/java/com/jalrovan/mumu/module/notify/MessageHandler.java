/*
 * Base class for push message handlers. Callers fill in uid, title, content and mode, subclasses
 * read their payload in parseData, and dispatch runs execute unless mode is 3. The enabled flag is
 * shared with the asynchronous callbacks the subclasses create, which check it before alerting and
 * set it afterwards, so a handler that has already alerted stays silent. vibrate, lockScreen and
 * createLaunchIntent are helpers for those callbacks.
 */
package com.jalrovan.mumu.module.notify;

import android.content.Intent;

import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.command.MessageNotifier;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.module.command.data.PopupMessage;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.utils.VibrateUtils;
import com.jalrovan.mumu.module.utils.lockscreen.LockScreenUtil;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.main.LaunchActivity;

public abstract class MessageHandler {
    /**
     * 消息所属用户的uid
     */
    private long uid;

    /**
     * 消息标题.
     */
    private String title;

    /**
     * 消息提示文案
     */
    private String content;

    /**
     * 消息模式，为3时不执行
     */
    private int mode;

    /**
     * A boxed Boolean starting at false, read and written directly by the callbacks in this
     * package.
     */
    protected Boolean enabled = false;

    public long getUid() {
        return uid;
    }

    /**
     * 创建启动页Intent，携带默认按钮的命令.
     */
    public Intent createLaunchIntent(PopupMessage message, long uid) {
        Intent intent = new Intent(App.appContext, LaunchActivity.class);
        // getButtonOrDefault runs twice, once per field. With no buttons it returns an unparsed
        // CmdPacket, so both cmd and data are null in the CmdData.
        intent.putExtra("cmdData", new CmdData(message.getButtonOrDefault().getCmd(), message
                .getButtonOrDefault().getData(), uid));
        return intent;
    }

    /**
     * 设定消息模式编号.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    /**
     * 解析数据.
     */
    public abstract void parseData(String data);

    /**
     * 命令路由的入口方法，在这里需要处理好对消息的执行条件.
     *
     */
    public void dispatch() {
        if (mode != 3) {
            execute();
        }
    }

    /**
     * 实际执行数据对应的操作.
     */
    public abstract void execute();

    public void vibrate() {
        //震动开关打开时才震动
        if (ModuleHub.getMessageModule().getBoolean("setting_vibration", ServerConfig.feature2
                .booleanValue())) {
            VibrateUtils.vibrate();
        }
    }

    public void lockScreen() {
        //检测用户是否处理免打扰时间，免打扰时间内不会锁屏
        LockScreenUtil.showLockScreen(!MessageNotifier.isQuietHours());
    }
}
