/*
 * Horizontal row of indicator dots, one for each entry in the planes list, kept in step with the
 * plane pager through setSelectedIndex. The first dot starts selected. Each later selection marks
 * exactly one dot, or none when the index is out of range.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PlaneIndicatorBar extends LinearLayout {

    final HomeSelectPlaneDialog owner;

    private ArrayList<PlaneIndicatorView> indicators = new ArrayList<>();

    public PlaneIndicatorBar(HomeSelectPlaneDialog selectPlaneDialog, Context context, ArrayList planes) {
        super(context);
        this.owner = selectPlaneDialog;
        setOrientation(LinearLayout.HORIZONTAL);

        // An empty list builds no dots, so nothing starts selected.
        for (int i = 0; i < planes.size(); i++) {
            PlaneIndicatorView indicator = new PlaneIndicatorView(owner, context);
            if (i == 0) {
                indicator.setSelected(true);
            }
            addView(indicator);

            this.indicators.add(indicator);
        }
    }

    /**
     * For example, index 2 with four dots selects the third dot and clears the other three.
     */
    public void setSelectedIndex(int index) {
        for (int i = 0; i < this.indicators.size(); i++) {
            PlaneIndicatorView indicator = (PlaneIndicatorView) this.indicators.get(i);
            indicator.setSelected(index == i);
        }
    }
}
