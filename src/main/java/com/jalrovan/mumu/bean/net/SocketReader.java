/*
 * Reads framed packets from a SocketClient's input stream on its own thread and passes each one to
 * the listener. When the stream ends or fails, it reports SCT_ServerClose if needCloseNotify is
 * still set, and then stops the writer.
 */
package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.log.LogUtils;

class SocketReader implements Runnable {
	final SocketClient client;

	SocketReader(SocketClient client) {
		this.client = client;
	}

	// Alternates between reading a fixed-size header and the body it announces.
	private synchronized void readLoop() {
		byte[] buffer = new byte[client.maxPacketSize];
		SocketPacket packet = new SocketPacket(client);
		int readSize = packet.getHeaderSize();
		try {
			int offset = 0;
			while (client.input != null) {
				// A read can return fewer bytes than requested, and offset and readSize track the
				// remainder. For example, if 10 header bytes arrive, the next read asks for 7
				// more, placed at offset 10.
				int count = client.input.read(buffer, offset, readSize);
				if (-1 == count)
					break;
				if (packet.isHeaderPhase()) {
					if (count != readSize) {
						offset += count;
						readSize = packet.getHeaderSize() - offset;
						continue;
					}
					offset = 0;
					readSize = packet.getHeaderSize();
					packet.parseHeader(buffer);
					// A header whose body length is 0 is dispatched at once with length 0.
					if (packet.getBodyLength() != 0) {
						packet.toggleHeaderPhase();
						readSize = packet.nextReadSize();
						continue;
					}
				} else if (count == readSize) {
					packet.toggleHeaderPhase();
					readSize = packet.nextReadSize();
					offset = 0;
				} else {
					offset += count;
					readSize = packet.nextReadSize() - offset;
					continue;
				}
				client.dispatchPacket(packet, buffer,
						packet.getBodyLength());
			}
		} catch (Exception e) {
			LogUtils.logThrowable(e);
		}
		// Clearing the flag first means the close is reported at most once. It also means that
		// when the writer has already reported SCT_SendTimeOut, no SCT_ServerClose follows.
		if (client.needCloseNotify) {
			client.needCloseNotify = false;
			client.running = false;
			client.dispatchEvent(SocketEventType.SCT_ServerClose);
		}
		if (client.writer != null)
			client.writer.stop();
	}

	public void run() {
		readLoop();
	}
}
