/*
 * Category of a message type; ChatMessageType defaults to CPT_Normal.
 */
package com.jalrovan.mumu.module.msgview.chatview.item;

public enum ChatPartType {

    CPT_Normal,                            //正常消息

    CPT_Custome,

    CPT_Fixed
}
