/*
 * Keeps a single selection among the publish screen's tags. The tapped item is checked and its
 * index recorded, every other tag is unchecked, and then the tag row is redrawn.
 */
package com.jalrovan.mumu.ui.zone;

class ZonePublishTabSelectListener implements TabSelectListener {

	final ZonePublishActivity activity;
	
	ZonePublishTabSelectListener(ZonePublishActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TagItem item) {
		for (int i = 0; i < activity.tagItems.size(); i++) {
			TagItem im = (TagItem) activity.tagItems.get(i);
			// Items are matched by reference, so only an object held in tagItems can be selected.
			if (item == im) {
				// The first tag takes its checked state from the activity flag and gets a
				// 10-character limit, instead of simply being checked.
				if(i == 0){
					im.setChecked(activity.firstTagChecked);
					im.setMaxLength(10);
				} else {
					im.setChecked(true);
				}			
				activity.selectedTagIndex = i;
			} else {
				im.setChecked(false);
			}
		}
		activity.refreshTags();
	}

}
