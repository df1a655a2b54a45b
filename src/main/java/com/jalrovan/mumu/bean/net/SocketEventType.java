/*
 * Events sent through onEvent: failed connect, failed send, and reader stopped.
 */
package com.jalrovan.mumu.bean.net;

public enum SocketEventType {
	SCT_Connect, SCT_SendTimeOut, SCT_ServerClose;
}
