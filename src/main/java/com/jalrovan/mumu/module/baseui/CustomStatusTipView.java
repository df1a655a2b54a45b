/*
 * A RelativeLayout that hosts a tip bar built from its own children (tip_view, tip_layout,
 * tip_icon, tip_text), looked up by id each time a method runs. showTip makes the bar visible and
 * schedules autoHideTask to run three seconds later, restarting that timer on every show. It also
 * slides the bar up from one action-bar height below its place, but only on the first show after
 * construction or after hideTip. showSuccess, showNetworkError and showWarning set the colour,
 * icon and text without making the bar visible, so callers pair them with showTip. The aliases at
 * the end forward to these methods.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.jalrovan.mumu.third.easing.Glider;
import com.jalrovan.mumu.third.easing.Skill;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class CustomStatusTipView extends RelativeLayout {
    View tipView;
    LinearLayout tipLayout;
    private ImageView tipIcon;
    private TextView tipText;
    /**
     * A Handler created with no arguments is bound to the constructing thread's Looper, so the
     * auto-hide task runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * This stays true until the slide-in has run once; hideTip sets it back so the next showTip
     * animates again.
     */
    boolean firstShow = true;

    public CustomStatusTipView(Context context) {
        super(context);
    }

    public CustomStatusTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStatusTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    Runnable autoHideTask = new AutoHideRunnable(this);

    private void animateIn() {
        // Removing the pending task first means that repeated shows push the hide back instead of
        // queuing several hides.
        handler.removeCallbacks(autoHideTask);

        if (firstShow) {
            firstShow = false;
            // The bar starts actionbar_height pixels below its resting place. The animator brings
            // translationY back to 0 over 1000 ms with an exponential ease-out.
            ViewHelper.setTranslationY(tipLayout,
                    getResources().getDimensionPixelOffset(R.dimen.actionbar_height));

            // 执行动画
            AnimatorSet p = new AnimatorSet();
            p.playTogether(new Animator[]{
                    Glider.glide(Skill.ExpoEaseOut, 1000, ObjectAnimator.ofFloat(tipLayout, "translationY", new float[]{ViewHelper.getTranslationY(tipLayout), 0})),
            });
            p.setDuration(1000);
            p.start();
        }

        // The delay counts from the most recent show.
        handler.postDelayed(autoHideTask, 3000);
    }

    private void bindClick() {
        // Each showTip sets a new TipClickListener, replacing the previous one.
        tipLayout.setOnClickListener(new TipClickListener(this));
    }

    public void showTip() {
        // These fields are filled only here and in the style methods, so hideTip checks tipView
        // for null in case showTip never ran.
        tipView = findViewById(R.id.tip_view);
        tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
        tipView.setVisibility(View.VISIBLE);
        animateIn();
        bindClick();
    }

    public void showTip(String text) {
        setTipText(text);
        showTip();
    }

    public void setIcon(int resId) {
        ImageView imageView = (ImageView) findViewById(R.id.tip_icon);
        imageView.setImageResource(resId);
    }

    public void showSuccess(String text) {
        tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
        tipIcon = (ImageView) findViewById(R.id.tip_icon);
        tipText = (TextView) findViewById(R.id.tip_text);

        tipLayout.setBackgroundResource(R.color.green);
        tipIcon.setImageResource(R.drawable.tip_icon_success);
        tipText.setText(text);
    }

    public void showNetworkError() {
        tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
        tipIcon = (ImageView) findViewById(R.id.tip_icon);
        tipText = (TextView) findViewById(R.id.tip_text);

        tipLayout.setBackgroundResource(R.color.green);
        tipIcon.setImageResource(R.drawable.tip_icon_error);
        tipText.setText("抱歉！网络连接出现问题，请检查您的网络配置！");
    }

    public void showWarning(String text) {
        tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
        tipIcon = (ImageView) findViewById(R.id.tip_icon);
        tipText = (TextView) findViewById(R.id.tip_text);

        tipLayout.setBackgroundResource(R.color.red);
        tipIcon.setImageResource(R.drawable.tip_icon_warning);
        tipText.setText(text);
    }

    public void setTipText(String text) {
        TextView textView = (TextView) findViewById(R.id.tip_text);
        textView.setText(text);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The background is applied to the inner tip_layout instead of to this view.
        tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
        tipLayout.setBackgroundResource(resId);
    }

    /**
     * Hides the tip now; the next show slides it in again.
     */
    public void hideTip() {
        // The pending auto-hide is cancelled so it cannot run after the bar is already hidden.
        handler.removeCallbacks(autoHideTask);
        if (tipView != null) tipView.setVisibility(View.GONE);
        firstShow = true;
    }

    // The names screens call for the tips above.
    public void show() { showTip(); }
    public void setText(String text) { setTipText(text); }
    public void setTip(String text) { setTipText(text); }
    /**
     * All the error aliases use the warning style: red background with the warning icon.
     */
    public void setError(String text) { showWarning(text); }
    public void setErrorText(String text) { showWarning(text); }
    public void setErrorTip(String text) { showWarning(text); }
    public void setWarning(String text) { showWarning(text); }
    public void setOK(String text) { showSuccess(text); }
    public void setSuccessText(String text) { showSuccess(text); }
}
