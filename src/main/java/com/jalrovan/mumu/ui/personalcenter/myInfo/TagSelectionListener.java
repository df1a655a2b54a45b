package com.jalrovan.mumu.ui.personalcenter.myInfo;

import java.util.ArrayList;

/**
 * Receives updates when tag selections change.
 */
public interface TagSelectionListener {

    void onSelectionChanged(ArrayList<String> tags);

    /**
     * Called by the click handler when a tag is clicked while the selection cap is full.
     */
    void onSelectionFull();
}
