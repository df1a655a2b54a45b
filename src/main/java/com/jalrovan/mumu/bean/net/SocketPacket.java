/*
 * Holds the header fields of the packet being read and whether the reader expects a header or a
 * body next. SocketReader reuses one instance for the whole connection, parsing each header into
 * it and toggling the phase after each header with a body and after each body.
 */
package com.jalrovan.mumu.bean.net;

import com.jalrovan.mumu.bean.util.ByteUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class SocketPacket {
	final SocketClient owner;
	private boolean headerPhase;
	public long packetId;
	public long commandId;
	public long bodyLength;
	public byte packetType;

	public SocketPacket(SocketClient client) {
		this.owner = client;
		this.headerPhase = true;
		this.packetId = 0L;
		this.commandId = 0L;
		this.bodyLength = 0L;
		this.packetType = 0;
	}

	final void toggleHeaderPhase() {
		this.headerPhase = (!this.headerPhase);
	}

	// 17-byte header: 8 + 4 + 4 + 1 bytes.
	public void parseHeader(byte[] data) {
		if (data != null) {
			ByteArrayInputStream stream = new ByteArrayInputStream(
					data, 0, 17);
			byte[] buffer = new byte[8];
			stream.read(buffer, 0, 8);
			this.packetId = ByteUtil.bytesToLong(buffer);
			stream.read(buffer, 0, 4);
			this.commandId = ByteUtil.bytesToInt(buffer);
			stream.read(buffer, 0, 4);
			this.bodyLength = ByteUtil.bytesToInt(buffer);
			stream.read(buffer, 0, 1);
			this.packetType = ByteUtil.bytesToByte(buffer);
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (this.bodyLength < 0)
				this.bodyLength = 0;
			if (this.bodyLength > this.owner.maxPacketSize)
				this.bodyLength = this.owner.maxPacketSize;
		}
	}

	public boolean isHeaderPhase() {
		return this.headerPhase;
	}

	public int getHeaderSize() {
		return 17;
	}

	/**
	 * Gives 17 in the header phase and the clamped body length in the body phase.
	 */
	public int nextReadSize() {
		return this.headerPhase ? getHeaderSize() : (int) this.bodyLength;
	}

	public int getBodyLength() {
		return (int) this.bodyLength;
	}
}
