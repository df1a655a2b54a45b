/*
 * Process-wide FIFO of Record entries: enqueue builds a Record and appends it at the tail, and
 * poll removes the oldest from index 0.
 */
package com.jalrovan.mumu.module.service;

import java.util.Vector;

public class RecordPool {
	private Vector queue = new Vector();
	private static RecordPool instance = new RecordPool();
	
	private RecordPool() {
	}
	
	public static RecordPool getInstance() {
		return instance;
	}
	
	public void enqueue(long uid, boolean team, String cmd, long time, String content) {
		Record r = new Record(this);
		r.uid = uid;
		r.team = team;
		r.cmd = cmd;
		r.time = time;
		r.content = content;
		
		add(r);
	}
	
	public void add(Record r) {
		queue.add(r);
	}
	
	public Record poll() {
		// Returns null instead of throwing when nothing is queued.
		if (queue.isEmpty()) {
			return null;
		}
		return (Record) queue.remove(0);
	}
}
