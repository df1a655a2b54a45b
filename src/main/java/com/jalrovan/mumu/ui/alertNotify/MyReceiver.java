/*
 * When its broadcast arrives, opens NotifyActivity, but only while the keyguard is restricting
 * input; otherwise it does nothing beyond logging.
 */
package com.jalrovan.mumu.ui.alertNotify;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("@@receive");
		
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);  
        boolean isLocked = km.inKeyguardRestrictedInputMode();		
		if(isLocked)
		{
			Intent it = new Intent(context, NotifyActivity.class);
			// NEW_TASK is required because a receiver's context is not an Activity.
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);
		}
	}
}
