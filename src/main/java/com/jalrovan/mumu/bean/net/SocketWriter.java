/*
 * Sends queued byte arrays over a SocketClient's output stream on its own thread, waiting on its
 * own monitor while the queue is empty. enqueue and stop wake it. A write failure or lost
 * connection reports SCT_SendTimeOut once and ends the loop.
 */
package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.log.LogUtils;

import java.io.IOException;

class SocketWriter implements Runnable {
	final SocketClient client;

	SocketWriter(SocketClient client) {
		this.client = client;
	}

	/**
	 * The loop holds this object's monitor for its whole run. wait() releases the monitor, which
	 * is what lets enqueue and stop enter and call notify. An interrupted wait goes back to check
	 * running again.
	 */
	private synchronized void writeLoop() {
		while (client.running) {
			if (SocketClient.outgoingQueue.size() <= 0)
				try {
					wait();
				} catch (InterruptedException e) {
					continue;
				}
			while (SocketClient.outgoingQueue.size() > 0) {
				byte[] data = (byte[]) SocketClient.outgoingQueue.remove(0);
				if ((client.running)
						&& (client.output != null)
						&& client.isConnected()) {
					try {
						client.output.write(data);
						client.output.flush();
					} catch (IOException e) {
						LogUtils.logThrowable(e);
						if (client.running) {
							// Clearing needCloseNotify stops the reader from also reporting
							// SCT_ServerClose when it ends.
							client.needCloseNotify = false;
							client.running = false;
							client.dispatchEvent(SocketEventType.SCT_SendTimeOut);
						}
						return;
					}
				} else {
					if (client.running) {
						client.needCloseNotify = false;
						client.running = false;
						client.dispatchEvent(SocketEventType.SCT_SendTimeOut);
					}
					return;
				}
			}
		}
	}

	/**
	 * Sets running to false and wakes a waiting loop so that it exits.
	 */
	public synchronized void stop() {
		client.running = false;
		notify();
	}

	public synchronized void enqueue(byte[] data) {
		SocketClient.outgoingQueue.add(data);
		notify();
	}

	public void run() {
		writeLoop();
	}
}
