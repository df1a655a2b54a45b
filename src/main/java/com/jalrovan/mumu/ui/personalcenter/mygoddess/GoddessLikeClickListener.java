/*
 * Click handler for a row's like button: it asks the center module to set the bound Pursuer as
 * goddess by its id, with PursuerSetCallback handling the reply.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.center.interaction.Pursuer;

class GoddessLikeClickListener implements View.OnClickListener {
	final GoddessListAdapter adapter;
	private final Pursuer item;

	GoddessLikeClickListener(GoddessListAdapter adapter, Pursuer pursuer) {
		this.adapter = adapter;
		item = pursuer;
	}

	@Override
	public void onClick(View v) {
		// The request sends getId(), while PursuerSetCallback records getuId() on success.
		ModuleHub.getCenterModule().setGoddess(new PursuerSetCallback(this, item),
				item.getId());
	}
}
