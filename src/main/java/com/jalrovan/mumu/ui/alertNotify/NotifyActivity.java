/*
 * A screen meant to appear over the lock screen. Its window flags show it while the device is
 * locked, dismiss the keyguard, and turn the display on and keep it on. A new intent wakes the
 * screen again if it has gone off.
 */
package com.jalrovan.mumu.ui.alertNotify;

import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.WindowManager;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

public class NotifyActivity extends BaseActivity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getWindow().addFlags(  
		        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD  
		        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED  
		        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
		        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 

		setContentView(R.layout.activity_test);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		PowerManager pm = (PowerManager)getSystemService(this.POWER_SERVICE);
		if(!pm.isScreenOn())
		{
			// ACQUIRE_CAUSES_WAKEUP turns the screen on at the moment of acquiring, so the lock is
			// released right after.
			PowerManager.WakeLock wk = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
			wk.acquire();
			wk.release();
		}
	}
}
