/*
 * Callback through which a tag row reports the TagItem the user has just selected.
 */
package com.jalrovan.mumu.ui.zone;

public interface TabSelectListener {
	void onTabSelected(TagItem tab);
}
