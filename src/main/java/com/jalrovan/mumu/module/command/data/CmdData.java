/*
 * Serializable so it can be stored as the "cmdData" Intent extra that notification intents for
 * LaunchActivity carry; it pairs a command name with its JSON argument string and a uid.
 */
package com.jalrovan.mumu.module.command.data;

import java.io.Serializable;

/**
 * 命令行内容.
 * 用于执行对应的命令逻辑
 */
public class CmdData implements Serializable {
    public String cmd;            //命令
    public String data;            //执行命令需要用到的数据
    public long uid;            //当前uid.

    public CmdData() {

    }

    public CmdData(String cmd, String data, long uid) {
        this.cmd = cmd;
        this.data = data;
        this.uid = uid;
    }
}
