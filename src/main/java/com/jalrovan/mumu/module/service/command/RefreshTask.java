/*
 * Republishes the non-team list and then the team list once a profile arrives.
 */
package com.jalrovan.mumu.module.service.command;

class RefreshTask implements Runnable {
	final GameSession owner;
	
	RefreshTask(GameSession owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.pushSenders(owner.senders, false);
		owner.pushSenders(owner.teamSenders, true);
	}
}
