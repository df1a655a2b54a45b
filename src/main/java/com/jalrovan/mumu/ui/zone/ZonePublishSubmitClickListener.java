/*
 * Click handler for the submit button that leaves all publish work to the activity's submit
 * method.
 */
package com.jalrovan.mumu.ui.zone;

import android.view.View;

class ZonePublishSubmitClickListener implements View.OnClickListener {

	final ZonePublishActivity activity;
	
	ZonePublishSubmitClickListener(ZonePublishActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.submit();
	}
}
