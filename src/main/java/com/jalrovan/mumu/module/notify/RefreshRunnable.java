/*
 * Deferred task that calls showBanner on its GroupNotifyPush when the event bus runs it.
 */
package com.jalrovan.mumu.module.notify;

class RefreshRunnable implements Runnable {

	final GroupNotifyPush owner;
	
	RefreshRunnable(GroupNotifyPush owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showBanner();
	}

}
