/*
 * Plain holder for one queued entry, keeping a reference to the pool that created it.
 */
package com.jalrovan.mumu.module.service;

public class Record {
	final RecordPool pool;
	
	public long uid;
	public boolean team;
	public String cmd;
	public long time;
	public String content;
	
	public Record(RecordPool pool) {
		this.pool = pool;
	}
}
