/*
 * SocketClient callbacks; they run on the connect, reader or writer thread.
 */
package com.jalrovan.mumu.bean.net;

public abstract interface SocketListener {
	public abstract void onConnected(SocketClient client);

	public abstract void onPacket(SocketClient client,
			SocketPacket packet, byte[] data,
			int length);

	public abstract void onEvent(SocketClient client,
			SocketEventType type);
}
