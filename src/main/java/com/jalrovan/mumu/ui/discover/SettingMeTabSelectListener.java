/*
 * Keeps a single selection among the setting dialog's tag views. The tapped tag becomes checked
 * and its index goes into selectedIndex; every other tag is unchecked.
 */
package com.jalrovan.mumu.ui.discover;

import com.jalrovan.mumu.ui.zone.TabSelectListener;
import com.jalrovan.mumu.ui.zone.TagItem;

class SettingMeTabSelectListener implements TabSelectListener {
    final SettingMeDialog dialog;

    SettingMeTabSelectListener(SettingMeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabSelected(TagItem tag) {
        for (int i = 0; i < dialog.tagViews.size(); i++) {
            TagItem item = (TagItem) dialog.tagViews.get(i);
            // Tags are compared by reference, so the tapped tag must be the same object held in
            // tagViews. If none matches, every tag is unchecked and selectedIndex is left
            // unchanged.
            if (tag == item) {
                // Tag 0 is not simply checked: it opens for typing a tag of up to 10 characters.
                if (i == 0) {
                    item.setChecked(true);
                    item.setMaxLength(10);
                } else {
                    item.setChecked(true);
                }

                dialog.selectedIndex = i;
            } else {
                item.setChecked(false);
            }
        }
    }
}
