/*
 * Keeps a single-selection tag panel in step with typed text. When the text no longer equals the
 * selected tag, the selection is cleared, and the first tag is checked only if the text matches it
 * exactly.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalrovan.mumu.ui.zone.TagItem;

class SearchTextWatcher implements TextWatcher {

    final ThoughtTagPanel panel;

    SearchTextWatcher(ThoughtTagPanel panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Panels that allow more than one tag ignore typing here entirely.
        if (panel.maxSelect == 1) {
            if (panel.getSelectedTags().size() > 0) {
                TagItem currentTag = (TagItem) panel.getSelectedTags().get(0);
                String cur = currentTag.getText().toString();
                if (!s.toString().equals(cur)) {
                    panel.clearSelection();
                }
            }
            panel.selectFirstTagIfMatch(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
