/*
 * An unbound service that, while alive, keeps a MyReceiver registered for a custom action string
 * that matches the receiver's class name.
 */
package com.jalrovan.mumu.ui.alertNotify;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class MyService extends Service{
	private MyReceiver receiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		super.onCreate();
		
		System.out.println("!!service create");
		receiver = new MyReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jalrovan.mumu.ui.alertNotify.MyReceiver");
		this.registerReceiver(receiver, filter);
	}

	public void onDestroy() {
		super.onDestroy();

		// Pairs with the registration in onCreate, so the receiver lives exactly as long as this
		// service.
		this.unregisterReceiver(receiver);
	}
}
