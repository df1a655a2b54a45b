/*
 * A PersonalInfo entry built from a note, with verified set to false so OptionListAdapter draws it
 * unselected.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import com.jalrovan.mumu.ui.personalcenter.profile.PersonalInfo;

class DefaultOptionItem extends PersonalInfo {
	final MyStandardActivity activity;

	DefaultOptionItem(MyStandardActivity activity,
			String note) {
		this.activity = activity;
		setNote(note);
		setVerified(Boolean.valueOf(false));
	}
}
