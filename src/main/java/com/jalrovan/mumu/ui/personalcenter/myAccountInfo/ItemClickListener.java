/*
 * Forwards a tap on an account row to performAction(0), the tap branch of AccountInfoItem.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	 final AccountInfoItem owner;
     ItemClickListener(AccountInfoItem owner) {
		this.owner = owner;
	}
     @Override
     public void onClick(View v) {
         owner.performAction(0);
     }
}
