/*
 * Opens the TCP connection for a SocketClient on its own thread, sets up the client's data
 * streams, and starts the writer and reader threads. A failed connect is reported as SCT_Connect
 * instead.
 */
package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

class ConnectThread extends Thread {
	final SocketClient client;

	ConnectThread(SocketClient client) {
		this.client = client;
	}

	public void run() {
		super.run();
		try {
			InetSocketAddress address = new InetSocketAddress(
					client.host, client.port);
			client.socket = new Socket();
			// client.timeout defaults to 0, which Socket.connect treats as no timeout.
			client.socket.connect(address, client.timeout);
			if (client.isConnected()) {
				// onConnected fires before the streams exist and before running is true. A send
				// made inside that callback is only queued; the writer thread started below drains
				// it.
				client.dispatchConnected();
				client.output = new DataOutputStream(client.socket
						.getOutputStream());
				client.input = new DataInputStream(
						client.socket.getInputStream());
				client.running = true;
				client.needCloseNotify = true;
				new Thread(client.writer).start();
				new Thread(client.reader).start();
			} else {
				client.dispatchEvent(SocketEventType.SCT_Connect);
			}
		} catch (Exception e) {
			LogUtils.logThrowable(e);
			client.dispatchEvent(SocketEventType.SCT_Connect);
		}
	}
}
