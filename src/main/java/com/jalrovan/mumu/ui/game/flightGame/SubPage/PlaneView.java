/*
 * Aircraft view for one seat. It shows the plane image, the user's avatar and name, and a
 * frame-animation flame. Child views are looked up only in onLayout, so bind and set calls made
 * earlier just store values, and onLayout applies them. It also sizes the plane container to a
 * third of the view's width.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.CircleImageView;

public class PlaneView extends LinearLayout {

	private PlaneType planeData;

	private String avatarUrl;

	private String nickname;

	private long userId;

	private ImageView planeImage;

	private RelativeLayout planeContainer;

	private CircleImageView avatarView;

	private TextView nameView;

	private ImageView flameView;

	/**
	 * Held so stopFlameAnimation can stop the animation started last.
	 */
	private AnimationDrawable flameAnimation = null;

	public PlaneView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setup();
	}

	public PlaneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	public PlaneView(Context context) {
		super(context);
		setup();
	}

	public void setup() {
	}

	public void bindUser(long id, String avatar) {
		userId = id;
		avatarUrl = avatar;
		refreshAvatar();
		refreshPlaneImage();
	}

	public void bindUserWithName(long id, String name, String avatar) {
		userId = id;
		nickname = name;
		avatarUrl = avatar;
		refreshAvatar();
		refreshPlaneImage();
	}

	/**
	 * A null argument keeps the current plane data but still refreshes the image.
	 */
	public void setPlaneData(PlaneType data) {
		if (data != null) {
			planeData = data;
		}

		refreshPlaneImage();
	}

	/**
	 * Does nothing before the first layout has found planeImage, or before any plane data is set.
	 */
	public void refreshPlaneImage() {
		if (planeImage == null || planeData == null) {
			return;
		}

		// A userId of 0 picks the plain icon. Any other id picks the avatar variant.
		planeImage.setImageResource(userId == 0 ? planeData.iconRes
				: planeData.avatarRes);
	}

	public void refreshAvatar() {
		if (avatarView != null && avatarUrl != null) {
			ModuleHub.getZoneModule().loadAvatar(avatarView, avatarUrl);
		}
		
		// Visibility is only ever set to VISIBLE here. A null nickname clears the text without
		// hiding the view.
		if (nameView != null) {
			if (nickname != null) {
				nameView.setVisibility(View.VISIBLE);
				nameView.setText(nickname);
			} else
				nameView.setText("");
		}
	}

	/**
	 * Needs flameView from onLayout. Called before the first layout pass, flameView is null and
	 * this throws.
	 */
	public void startFlameAnimation() {
		flameView.setBackgroundResource(R.color.black);
		flameView.setImageResource(R.anim.voice_from_icon);
		flameAnimation = (AnimationDrawable) flameView.getDrawable();
		flameAnimation.start();
	}

	/**
	 * Clears both the background and the image, undoing what startFlameAnimation set.
	 */
	public void stopFlameAnimation() {
		if (flameAnimation != null) {
			flameAnimation.stop();
		}
		flameView.setBackgroundDrawable(null);
		flameView.setImageDrawable(null);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Lookups and sizing run only when the bounds change.
		if (!changed) {
			return;
		}

		planeImage = (ImageView) findViewById(R.id.iv_airplane);
		planeContainer = (RelativeLayout) findViewById(R.id.rl_input_tab);
		avatarView = (CircleImageView) findViewById(R.id.iv_img);
		nameView = (TextView) findViewById(R.id.tv_txt);
		flameView = (ImageView) findViewById(R.id.imageviewflag);

		// Example: a width of 300 px gives a 99 px square container.
		int diameter = (int) (getWidth() * 0.33);
		planeContainer.getLayoutParams().width = diameter;
		planeContainer.getLayoutParams().height = diameter;

		// Reapplies values that bind or set calls stored before the views were found.
		refreshPlaneImage();
		refreshAvatar();
	}

}
