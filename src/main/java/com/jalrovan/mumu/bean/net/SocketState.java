/*
 * Lifecycle states of a SocketClient; connect moves it from SS_Init to SS_Connect.
 */
package com.jalrovan.mumu.bean.net;

enum SocketState {
	SS_Init, SS_Connect, SS_Connected, SS_Disconnect, SS_Disconnected;
}
