/*
 * Push-to-talk button for a chat partner. It inflates its layout into itself and forwards touches
 * on the sound area to a SoundListener. Down, move and other events report the action and a y
 * position. Release also sends the current chat target name and the partner id.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.listener.SoundListener;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;

public class PartnerSoundButView  extends BaseRelativeLayout implements OnTouchListener {
	private long partnerId;

	public void setPartnerId(long id)
	{
		partnerId = id;
	}

	public PartnerSoundButView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public PartnerSoundButView(Context context, AttributeSet attrs) {
		super(context, attrs); 
		init();
	}
	
	public PartnerSoundButView(Context context) { 
		super(context);
		init();
	}
	
	private SoundListener soundListener = null;
	
	public void setSoundListener(SoundListener listener)
	{
		soundListener = listener;
	}
	
	public void init()
	{
		// Runs from every constructor, after BaseRelativeLayout has stored the Context that
		// inflateLayout needs.
		inflateLayout(R.layout.flight_home_partner_sound_view);
		findViewById(R.id.fl_partner_sound).setOnTouchListener(this);
	}

	/**
	 * The chat instance is read from the static FlightHomeActivity.chatView on every event, so
	 * that view must exist before the button is touched.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		ChatInstance instance = FlightHomeActivity.chatView.getChatAdapter().getChatInstance();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (soundListener!=null){
				// Press and unknown actions report y as 0. Only move and release report the real
				// y.
				soundListener.onSoundTouch(action, 0.0F);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (soundListener!=null){
				// The partner id is sent as text, for example 42 as "42". It is 0 until
				// setPartnerId is called.
				soundListener.onSoundRelease(action, event.getY(), instance.adapter.getTargetName() , partnerId+"");
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (soundListener!=null){
				soundListener.onSoundTouch(action, event.getY());
			}
			break;
		default:
			if (soundListener!=null){
				soundListener.onSoundTouch(action, 0.0F);
			}
			// Only unhandled actions return false. Down, up and move consume the event, so the
			// following move and up events keep arriving.
			return false;
		}
		return true;
	}
}
