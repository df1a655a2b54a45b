/*
 * Shows tags in a flow layout and tracks which are checked, up to maxSelect (default 1). Tags come
 * from addTag one at a time, or from rebuildTags, which discards all views and rebuilds them from
 * strings. A shared ThoughtTagClickListener and a SearchTextWatcher read and change this panel's
 * lists directly. Selection changes reach the TagSelectionListener as tag texts, and an optional
 * first tag is pinned in front.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.content.Context;
import android.text.TextWatcher;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.FlowLayout;
import com.jalrovan.mumu.ui.zone.TabSelectListener;
import com.jalrovan.mumu.ui.zone.TagItem;

import java.util.ArrayList;

public class ThoughtTagPanel extends BaseView {

    ArrayList tagViews = new ArrayList();
    ArrayList selectedViews = new ArrayList();
    int maxSelect = 1;
    TagSelectionListener selectionListener;
    String firstTag;

    TagLimitCallback limitCallback;

    TabSelectListener tagClickListener = new ThoughtTagClickListener(this);

    TextWatcher textWatcher = new SearchTextWatcher(this);
    private FlowLayout tagContainer;

    public ThoughtTagPanel(Context context) {
        super(context);
        setLayout(R.layout.tag_item_panel);
        initViews();
    }

    private void initViews() {
        tagContainer = (FlowLayout) findViewById(R.id.rl_channel);
    }

    /**
     * Removing the watcher before adding it keeps only one copy on the field, even if this is
     * called twice for the same input.
     */
    public void bindInputWatcher(TextView input) {
        input.removeTextChangedListener(textWatcher);
        input.addTextChangedListener(textWatcher);
    }

    /**
     * Set tag selection callback.
     *
     * @param listener callback for selection changes.
     */
    public void setSelectionListener(TagSelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Null or empty tags are ignored. An existing tag is only selected. A new one is inserted at
     * index 1, behind a pinned first tag, or at 0 otherwise, and then selected under the cap.
     */
    public void addTag(String tag) {
        if (tag == null || "".equals(tag)) return;
        TagItem tagItem = findTagView(tag);

        if (tagItem == null) {
            tagItem = new TagItem(getContext());
            tagViews.add(tagItem);
            tagItem.setText(tag);
            tagItem.setOnTagClickListener(tagClickListener);
            if (firstTag != null && !"".equals(firstTag)) {
                tagContainer.addView(tagItem.getView(), 1);
            } else {
                tagContainer.addView(tagItem.getView(), 0);
            }
            selectTag(tag);
        } else {
            selectTag(tag);
        }
    }

    public void setFirstTag(String tag, TagLimitCallback limitCallback) {
        this.limitCallback = limitCallback;
        firstTag = tag;
    }

    public void mergeInputTag(ArrayList currentTags, String inputTag) {
        ArrayList selectedTags = new ArrayList();
        if (!"".equals(inputTag)) {
            selectedTags.add(inputTag);
        }
        rebuildTags(currentTags, selectedTags);
    }

    /**
     * Changes allTags in place. Each selected tag not already in it is added at the front, then
     * the pinned first tag goes in front of all. Example: allTags [b, c], selected [a] and first
     * tag f give [f, a, b, c], with a checked.
     */
    public void rebuildTags(ArrayList allTags, ArrayList selectedTags) {
        for (int i = 0; i < selectedTags.size(); i++) {
            String tag = (String) selectedTags.get(i);
            int idx = allTags.indexOf(tag);
            if (idx == -1) {
                allTags.add(0, tag);
            }
        }

        if (firstTag != null && !"".equals(firstTag)) {
            allTags.add(0, firstTag);
        }
        if (tagContainer != null) {
            // Views from earlier builds are removed along with their selection.
            tagContainer.removeAllViews();
        }
        tagViews.clear();
        selectedViews.clear();

        // Only index 0 gets markAsFirst, and only when a first tag is set. Selected tags are
        // checked here without the maxSelect cap and without a listener call.
        for (int i = 0; i < allTags.size(); i++) {
            TagItem tagItem = new TagItem(getContext());
            if (firstTag != null && !"".equals(firstTag)) {
                if (i == 0) {
                    tagItem.markAsFirst();
                }
            }
            tagViews.add(tagItem);
            String tag = (String) allTags.get(i);
            tagItem.setText(tag);
            tagItem.setOnTagClickListener(tagClickListener);
            for (int j = 0; j < selectedTags.size(); j++) {
                if (tagItem.getText().toString().equals(selectedTags.get(j))) {
                    selectedViews.add(tagItem);
                    tagItem.setChecked(true);
                }
            }
            tagContainer.addView(tagItem.getView());
        }
    }

    /**
     * Does nothing for an unknown tag, for an already selected tag, or once the cap is reached.
     * With maxSelect 1 and one tag selected, a call for another tag is ignored. Otherwise it
     * checks the tag and notifies the listener.
     */
    public void selectTag(String tag) {
        TagItem tagItem = findTagView(tag);

        if (tagItem != null) {
            if (selectedViews.size() >= maxSelect) return; // Respect the selection limit

            int idx = selectedViews.indexOf(tagItem);
            if (idx == -1) {
                selectedViews.add(tagItem);
                tagItem.setChecked(true);
                notifySelectionChanged();
            }
        }
    }

    /**
     * Checks or unchecks only the view at index 0, by exact text match, and returns whether it
     * matched. selectedViews and the listener are left untouched.
     */
    public boolean selectFirstTagIfMatch(String text) {
        boolean result = false;
        if (0 < tagViews.size()) {
            TagItem item = (TagItem) tagViews.get(0);
            if (text.equals(item.getText().toString())) {
                item.setChecked(true);
                result = true;
            } else {
                item.setChecked(false);
            }
        }
        return result;
    }

    /**
     * Linear search by exact text that returns the first match or null. A null tag throws, since
     * equals is called on it.
     */
    public TagItem findTagView(String tag) {
        TagItem tagItem = null;
        for (int i = 0; i < tagViews.size(); i++) {
            TagItem item = (TagItem) tagViews.get(i);
            if (tag.equals(item.getText().toString())) {
                tagItem = item;
                break;
            }
        }
        return tagItem;
    }

    /**
     * Get the selected tag items.
     *
     * @return a list of selected tag items.
     */
    public ArrayList getSelectedTags() {
        // Returns the live field rather than a copy, so a caller that changes the list changes the
        // panel's selection.
        return selectedViews;
    }

    public void notifySelectionChanged() {
        if (selectionListener != null) {
            ArrayList contents = new ArrayList();
            for (int i = 0; i < selectedViews.size(); i++) {
                contents.add(((TagItem) selectedViews.get(i)).getText());
            }
            selectionListener.onSelectionChanged(contents);
        }
    }

    /**
     * Sets the number of tags that can be selected.
     *
     * @param max maximum allowed selection count.
     */
    public void setMaxSelectCount(int max) {
        maxSelect = max;
    }

    /**
     * Unchecks and removes the selected tags one at a time from the front, without notifying the
     * selection listener.
     */
    public void clearSelection() {
        while (selectedViews.size() > 0) {
            TagItem item = (TagItem) selectedViews.get(0);
            item.setChecked(false);
            selectedViews.remove(0);
        }
    }
}
