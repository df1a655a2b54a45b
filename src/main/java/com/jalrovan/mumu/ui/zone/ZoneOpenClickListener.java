/*
 * Click handler that opens the zone publish screen from whatever activity the fragment is attached
 * to at click time.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class ZoneOpenClickListener implements View.OnClickListener {

	final ZoneFragment fragment;
	
	ZoneOpenClickListener(ZoneFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
        ActivityNavigator.openZonePublish(fragment.getActivity());
	}

}
