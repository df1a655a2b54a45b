/*
 * Shows a countdown in a given container, using in and out animation resources. showCountdown
 * turns it on and writes minutes and seconds; showTime reveals the frame and updates the fields;
 * selectItem switches among the frame's first three children. A running flag, set by showCountdown
 * and cleared by hide, makes showTime and selectItem do nothing outside that span.
 */
package com.jalrovan.mumu.module.msgview.countdown;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.HashMap;

public class CountdownPanel {
    private int showAnimRes = 0;
    private int hideAnimRes = 0;
    private ViewGroup container = null;

    private boolean running = false;
    /**
     * The child that the next selectItem animates out.
     */
    private int selectedIndex = 0;


    public CountdownPanel(ViewGroup v, int inAnim, int outAnim) {
        container = v;
        showAnimRes = inAnim;
        hideAnimRes = outAnim;
    }

    public void showTime(long mm, long ss) {
        if (!running) return;
        ViewGroup f = (ViewGroup)container.findViewById(R.id.chat_countdown);
        // The frame is revealed only when hidden, so repeated ticks do not replay the animation.
        if (f.getVisibility() != View.VISIBLE) {
            f.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(App.appContext, showAnimRes);
            f.startAnimation(animation);
        }

        ViewGroup v = (ViewGroup)f.findViewById(R.id.chat_countdown_left);
        if (v.getVisibility() != View.VISIBLE) return;

        TextView mmText = (TextView)v.findViewById(R.id.chat_countdown_mm);
        TextView ssText = (TextView)v.findViewById(R.id.chat_countdown_ss);
        View first = v.findViewById(R.id.chat_countdown_line_first);
        // A zero minute count hides the minutes and their separator: mm 0 and ss 42 shows just 42.
        if (mm == 0L) {
            mmText.setVisibility(View.GONE);
            first.setVisibility(View.GONE);
        } else {
            mmText.setVisibility(View.VISIBLE);
            first.setVisibility(View.VISIBLE);
        }
        mmText.setText(mm + "");
        ssText.setText(ss + "");
    }

    public void selectItem(int index) {
        if (!running) return;
        CustomFrameLayout f = (CustomFrameLayout)container.findViewById(R.id.chat_countdown);
        // Only 0 to 2 switch the shown child. Other indexes still update selectedIndex, and a
        // missing child skips its animation.
        switch (index) {
            case 0:
            case 1:
            case 2:
                f.showChildAt(index);
                break;
        }
        View old = f.getChildAt(selectedIndex);
        View newFocus = f.getChildAt(index);
        if (old != null) {
            Animation animation = AnimationUtils.loadAnimation(App.appContext, hideAnimRes);
            old.startAnimation(animation);
        }
        if (newFocus != null) {
            Animation animation = AnimationUtils.loadAnimation(App.appContext, showAnimRes);
            newFocus.startAnimation(animation);
        }
        selectedIndex = index;
    }

   public void showCountdown(long ms) {
        running = true;
       // Milliseconds become whole seconds by integer division: 65500 becomes 65.
       HashMap times = DateUtils.formatTime((int)(ms / 1000L));
       ViewGroup v = (ViewGroup)container.findViewById(R.id.chat_countdown_left);
       TextView mmText = (TextView)v.findViewById(R.id.chat_countdown_mm);
       TextView ssText = (TextView)v.findViewById(R.id.chat_countdown_ss);
       View first = v.findViewById(R.id.chat_countdown_line_first);
       // A map without "mm" hides the minutes. The frame is not made visible here.
       if (times.get("mm") == null) {
           mmText.setVisibility(View.GONE);
           first.setVisibility(View.GONE);
       } else {
           mmText.setVisibility(View.VISIBLE);
           first.setVisibility(View.VISIBLE);
       }
       mmText.setText(times.get("mm") + "");
       ssText.setText(times.get("ss") + "");
    }

    public void hide() {
        running = false;
        ViewGroup vg = (ViewGroup)container.findViewById(R.id.chat_countdown);
        Animation animation = AnimationUtils.loadAnimation(App.appContext, hideAnimRes);
        vg.startAnimation(animation);
        vg.setVisibility(View.GONE);
    }
}
