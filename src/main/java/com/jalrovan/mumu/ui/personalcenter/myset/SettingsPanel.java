/*
 * Builds the notification settings screen: it creates one SettingItemView for each SettingItem and
 * stacks the rows in the set_container layout. It also owns the on/off flags and the
 * touchedState/clickedState pair, which every row view and its listeners read and write, so all
 * rows share one state object. Rows are grouped: a 1px divider sits between rows of a group and a
 * 20px band follows each group. A 7px band sits on top and a 100px spacer at the bottom.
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

public class SettingsPanel extends BaseView {
    private LinearLayout container;
    private Map<SettingType, SettingItemView> itemViews;

    /**
     * These boxed flags start as null. Each is set by its row's handleAction(1) inside buildItems,
     * before any toggle unboxes it.
     */
    Boolean msgRemind;
    Boolean voiceOn;
    Boolean vibrationOn;
    Boolean quitMessageOn;
    Boolean sleepMessageOn;
    boolean touchedState;
    boolean clickedState;

    /**
     * Instance initialisers run before the constructor body, so this array is ready when
     * buildItems runs. Each inner array forms one visual group.
     */
    private Object[][] settingItems =
            {
                    {new SettingItem(this, SettingType.MSGREMIND)}
                    , {new SettingItem(this, SettingType.LOCKWINMIND)}
                    , {new SettingItem(this, SettingType.VOICEREMIND), new SettingItem(this, SettingType.SHAKEREMIND)}
                    , {new SettingItem(this, SettingType.SLEEP)}
            };

    public SettingsPanel(Context context) {
        super(context);

        setLayout(R.layout.set_layout);

        container = (LinearLayout) findViewById(R.id.set_container);
        itemViews = new HashMap<SettingType, SettingItemView>();

        buildItems();
    }

    public void buildItems() {
        View topmargin = new View(getContext());
        topmargin.setBackgroundColor(getContext().getResources().getColor(R.color.d9d9d9));
        // ViewGroup.LayoutParams sizes are pixels, so these band heights do not scale with screen
        // density.
        topmargin.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 7));
        container.addView(topmargin);

        for (Object[] items : settingItems) {
            for (int j = 0; j < items.length; j++) {
                SettingItem item = (SettingItem) items[j];
                SettingItemView itemView = new SettingItemView(this, getContext(), item);
                // The map is keyed by type. A repeated type would replace the earlier map entry,
                // while both views would still be added to the screen.
                itemViews.put(item.type, itemView);

                container.addView(itemView.getContentView());

                // Example: for the group {VOICEREMIND, SHAKEREMIND}, a divider follows only index
                // 0, which gives row, divider, row.
                if (j != items.length - 1) {
                    View diver = new View(getContext());
                    diver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    diver.setBackgroundColor(getContext().getResources().getColor(R.color.d9d9d9));
                    container.addView(diver);
                }
            }

            // Added once after each group, including the last one, before the bottom spacer.
            View appendix = new View(getContext());
            appendix.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
            appendix.setBackgroundColor(getContext().getResources().getColor(R.color.d9d9d9));
            container.addView(appendix);
        }

        // The bottom spacer has no background color set, unlike the other bands.
        View bottom = new View(getContext());
        bottom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        container.addView(bottom);
    }
}
