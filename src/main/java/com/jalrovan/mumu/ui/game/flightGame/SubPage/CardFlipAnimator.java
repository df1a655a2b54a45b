/*
 * Flips a card between two views by shrinking one from full scale to zero while the other grows
 * from zero, both with exponential ease-out. setViews must be called before showFront or showBack,
 * because both read frontView and backView. Both views are made visible while they animate. An
 * easing listener on the back view then hides whichever view ended at zero scale once its easing
 * reaches the end.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.third.easing.Glider;
import com.jalrovan.mumu.third.easing.Skill;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class CardFlipAnimator {
    public void showFront() {

        // Both views must be visible during the flip; the end listener later hides the one that
        // shrank.
        frontView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);

        // The front grows from zero to full size on both axes together.
        AnimatorSet player = new AnimatorSet();
        player.playTogether(
                Glider.glide(Skill.ExpoEaseOut, duration, ObjectAnimator.ofFloat(frontView, "scaleX", 0f, 1f)),
                Glider.glide(Skill.ExpoEaseOut, duration, ObjectAnimator.ofFloat(frontView, "scaleY", 0f, 1f))
        );
        player.setDuration(duration);
        player.start();


        // The back shrinks in parallel. Only its scaleY easing carries FlipToFrontListener, so the
        // visibility switch is driven by one animation rather than two.
        AnimatorSet player2 = new AnimatorSet();
        player2.playTogether(
                Glider.glide(Skill.ExpoEaseOut, duration, ObjectAnimator.ofFloat(backView, "scaleX", 1f, 0f)),

                Glider.glide(
                        Skill.ExpoEaseOut, duration,
                        ObjectAnimator.ofFloat(backView, "scaleY", 1f, 0f),
                        new FlipToFrontListener(this))
        );
        player2.setDuration(duration);
        player2.start();
    }

    View backView, frontView;
    /**
     * Flip length, given both to each Glider easing and to each AnimatorSet so they run over the
     * same span.
     */
    private int duration = 450;

    public void setViews(ViewGroup front, ViewGroup back) {
        frontView = front;
        backView = back;
    }

    /**
     * Mirrors showFront: the front shrinks and the back grows, and the listener on the back's
     * scaleX leaves only the back visible.
     */
    public void showBack() {

        frontView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);

        AnimatorSet player = new AnimatorSet();
        player.playTogether(
                Glider.glide(Skill.ExpoEaseOut, duration, ObjectAnimator.ofFloat(frontView, "scaleX", 1f, 0f)),
                Glider.glide(Skill.ExpoEaseOut, duration, ObjectAnimator.ofFloat(frontView, "scaleY", 1f, 0f))
        );
        player.setDuration(duration);
        player.start();


        AnimatorSet player2 = new AnimatorSet();
        player2.playTogether(
                Glider.glide(Skill.ExpoEaseOut, duration, ObjectAnimator.ofFloat(backView, "scaleX", 0f, 1f), new FlipToBackListener(this)),
                Glider.glide(Skill.ExpoEaseOut, duration, ObjectAnimator.ofFloat(backView, "scaleY", 0f, 1f))
        );
        player2.setDuration(duration);
        player2.start();
    }

}
