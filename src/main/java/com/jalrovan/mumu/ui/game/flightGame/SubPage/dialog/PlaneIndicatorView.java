/*
 * Single indicator dot that swaps between the selected and unselected images when its selection
 * changes.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.R;

public class PlaneIndicatorView extends ImageView {

    final HomeSelectPlaneDialog owner;

    public PlaneIndicatorView(HomeSelectPlaneDialog dialog, Context context) {
        super(context);
        this.owner = dialog;
        setupLayout();
    }

    public void setupLayout() {
        // The size is 40 by 40 raw pixels, and each dot starts with the unselected image.
        setLayoutParams(new RelativeLayout.LayoutParams(40, 40));

        setImageResource(R.drawable.game_revote_unselected);
    }

    @Override
    public void setSelected(boolean selected) {

        // super.setSelected is never called, so isSelected() and drawable state stay unchanged;
        // only the image swaps.
        if (selected) {
            setImageResource(R.drawable.game_revote_selected);
            return;
        }

        setImageResource(R.drawable.game_revote_unselected);
    }
}
