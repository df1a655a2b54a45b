/*
 * Holds the state of one TCP client connection. ConnectThread, SocketReader and SocketWriter read
 * and write its package-private fields directly. connect starts ConnectThread once from SS_Init,
 * send hands bytes to the writer, and connect notices, packets and events go to the single
 * listener if one is set. setEndpoint must be called before connect.
 */
package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.Vector;

public class SocketClient {
	Socket socket = null;
	String host = null;
	int port = -1;
	int timeout = 0;
	DataOutputStream output = null;
	DataInputStream input = null;
	private SocketState state = SocketState.SS_Init;
	private SocketListener listener = null;

	boolean running = false;
	boolean needCloseNotify = false;

	/**
	 * 2 MiB. It sets the reader's buffer size and is the cap applied to each packet's declared
	 * body length.
	 */
	int maxPacketSize = 1024 * 1024 * 2;

	SocketWriter writer = new SocketWriter(this);
	SocketReader reader = new SocketReader(this);

	/**
	 * This queue is static, so every SocketClient instance shares one queue of pending outgoing
	 * data. Vector's methods are synchronized, so the queue can be touched from several threads.
	 */
	static final Vector outgoingQueue = new Vector();

	final void dispatchPacket(SocketPacket packet,
			byte[] data, int length) {
		if (this.listener != null)
			this.listener.onPacket(this, packet, data,
					length);
	}

	final void dispatchEvent(SocketEventType type) {
		if (this.listener != null)
			this.listener.onEvent(this, type);
	}

	/**
	 * True only when a socket exists, is open and connected, and has neither direction shut down.
	 */
	final boolean isConnected() {
		boolean connected = true;
		if ((this.socket == null) || (this.socket.isClosed())
				|| (!this.socket.isConnected())
				|| (this.socket.isInputShutdown())
				|| (this.socket.isOutputShutdown()))
			connected = false;
		return connected;
	}

	final void dispatchConnected() {
		if (this.listener != null)
			this.listener.onConnected(this);
	}

	public void connect() {
		// Only a call made while in SS_Init starts a thread. This class never moves the state
		// back, so later calls do nothing.
		if (SocketState.SS_Init == this.state) {
			this.state = SocketState.SS_Connect;
			new ConnectThread(this).start();
		}
	}

	public void setListener(SocketListener listener) {
		this.listener = listener;
	}

	public void setEndpoint(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void send(byte[] data) {
		if (this.writer != null)
			this.writer.enqueue(data);
	}

	/**
	 * Both directions are shut down before the streams and socket are closed. The fields are
	 * cleared even if a step throws. running and state are not changed here.
	 */
	public void close() {
		try {
			if (this.socket != null) {
				if (!this.socket.isInputShutdown())
					this.socket.shutdownInput();
				if (!this.socket.isOutputShutdown())
					this.socket.shutdownOutput();
				if (this.output != null)
					this.output.close();
				if (this.input != null)
					this.input.close();
				this.socket.close();
			}
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		} finally {
			this.output = null;
			this.input = null;
			this.socket = null;
		}
	}
}
