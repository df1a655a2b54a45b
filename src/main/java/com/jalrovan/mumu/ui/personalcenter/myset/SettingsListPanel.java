/*
 * Builds the contact/feedback list: a 7 px top divider, then one SettingsItemView per entry in
 * items, each followed by a 1 px divider, all added to the container in array order. The item
 * views are also stored by type in itemViews.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;

import java.util.HashMap;
import java.util.Map;

public class SettingsListPanel extends BaseView {

    /**
     * Array order sets the row order on screen; each entry refers back to this panel.
     */
    private SettingsEntry items[] = {
            new SettingsEntry(this, FeedbackType.OPINION),
            new SettingsEntry(this, FeedbackType.CUSTOMER),
            new SettingsEntry(this, FeedbackType.EMAIL),
            new SettingsEntry(this, FeedbackType.QQ)
    };
    private LinearLayout container;
    private Map itemViews;

    public SettingsListPanel(Context context) {
        super(context);
        setLayout(R.layout.center_main_pannelthree);
        container = (LinearLayout) findViewById(R.id.container);
        itemViews = new HashMap();
        // container must be found first, because addItems adds every view to it.
        addItems();
    }

    public void addItems() {
        View topDivider = new View(getContext());
        topDivider.setBackgroundColor(getContext().getResources().getColor(R.color.common_bg));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 7);
        topDivider.setLayoutParams(params);
        container.addView(topDivider);

        SettingsEntry entry;
        SettingsItemView item;
        View v;

        for (SettingsEntry e : items) {
            entry = e;
            item = new SettingsItemView(this, getContext(), entry);
            // Keyed by FeedbackType, so a duplicate type in items would keep only the later view
            // in the map, while both rows still appear on screen.
            itemViews.put(entry.type, item);
            container.addView(item.getContentView());

            v = new View(getContext());
            params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            v.setLayoutParams(params);
            v.setBackgroundColor(getContext().getResources().getColor(R.color.common_bg));
            container.addView(v);
        }
    }
}
