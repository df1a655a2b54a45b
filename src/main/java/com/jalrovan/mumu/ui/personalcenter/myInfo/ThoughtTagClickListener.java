package com.jalrovan.mumu.ui.personalcenter.myInfo;

import com.jalrovan.mumu.ui.zone.TabSelectListener;
import com.jalrovan.mumu.ui.zone.TagItem;

/**
 * Handles tag clicks. With a single-selection limit the clicked tag replaces the
 * selection; otherwise it is toggled within the limit. Clicking the first tag
 * notifies the limit callback instead.
 */
class ThoughtTagClickListener implements TabSelectListener {

    final ThoughtTagPanel panel;

    ThoughtTagClickListener(ThoughtTagPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onTabSelected(TagItem tagItem) {
        // A click on the first tag never changes the selection; it only calls the limit callback,
        // if one is set.
        if (!tagItem.getText().toString().equals(panel.firstTag)) {
            // In single-select mode the clicked tag always replaces the selection, even when it
            // was already selected.
            if (panel.maxSelect == 1) {
                for (int i = 0; i < panel.tagViews.size(); i++) {
                    TagItem item = (TagItem) panel.tagViews.get(i);
                    item.setChecked(false);
                }
                panel.selectedViews.clear();
                panel.selectedViews.add(tagItem);
                tagItem.setChecked(true);
                panel.notifySelectionChanged();
                return;
            }
            // All views are unticked first, then exactly those in selectedViews are ticked again,
            // so view state follows the list.
            for (int i = 0; i < panel.tagViews.size(); i++) {
                TagItem item = (TagItem) panel.tagViews.get(i);
                item.setChecked(false);
            }
            int idx = panel.selectedViews.indexOf(tagItem);
            if (idx != -1) {
                panel.selectedViews.remove(idx);
                tagItem.setChecked(false);
            } else if (panel.selectedViews.size() < panel.maxSelect) {
                panel.selectedViews.add(tagItem);
            } else {
                // A click over the cap changes nothing and only notifies the listener's
                // onSelectionFull.
                if (panel.selectionListener != null) {
                    panel.selectionListener.onSelectionFull();
                }
            }
            for (int j = 0; j < panel.selectedViews.size(); j++) {
                TagItem checked = (TagItem) panel.selectedViews.get(j);
                checked.setChecked(true);
            }
            panel.notifySelectionChanged();
        } else if (panel.limitCallback != null) {
            panel.limitCallback.onLimitReached();
        }
    }
}
