/*
 * Chains animations on the new-user navigation screen: when the watched animation ends, the bubble
 * animation starts. Start, cancel and repeat do nothing.
 */
package com.jalrovan.mumu.ui.login;

import com.nineoldandroids.animation.Animator;

class UserNewNavListener implements Animator.AnimatorListener
{
	final UserNewNavAct owner;

	UserNewNavListener(UserNewNavAct owner)
	{
		this.owner = owner;
	}

	public void onAnimationStart(Animator task)
	{
	}

	public void onAnimationEnd(Animator task)
	{
		this.owner.startBubbleAnimation();
	}

	public void onAnimationCancel(Animator task)
	{
	}

	public void onAnimationRepeat(Animator task)
	{
	}
}
