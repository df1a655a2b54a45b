package com.jalrovan.mumu.module.utils;

import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.App;

/**
 * Builds the views the chat list shows itself.
 */
public class ViewFactory {

    private static final ViewFactory instance = new ViewFactory();

    public static ViewFactory getInstance() {
        return instance;
    }

    /**
     * The card under a client-side chat line: the app's name on a framed strip.
     */
    public View createCardView() {
        TextView card = new TextView(App.appContext);
        card.setText(R.string.app_name);
        card.setBackgroundResource(R.color.input_bg_color);
        card.setPadding(24, 16, 24, 16);
        return card;
    }
}
