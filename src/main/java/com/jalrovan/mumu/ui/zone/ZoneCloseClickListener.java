/*
 * Click handler that opens the zone chat history screen, using whatever activity the fragment is
 * attached to at click time.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ZoneCloseClickListener implements View.OnClickListener {

	final ZoneFragment fragment;
	
	ZoneCloseClickListener(ZoneFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		ActivityNavigator.openZoneChatHistory(fragment.getActivity());
	}

}
