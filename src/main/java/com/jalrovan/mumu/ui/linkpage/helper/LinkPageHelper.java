package com.jalrovan.mumu.ui.linkpage.helper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.jalrovan.mumu.third.textsurface.Text;
import com.jalrovan.mumu.third.textsurface.TextSurface;
import com.jalrovan.mumu.third.textsurface.interfaces.IEndListener;
import com.jalrovan.mumu.third.textsurface.interfaces.ITextSurfaceAnimation;

/**
 * The link page's words, faded in one line after another on a TextSurface.
 */
public class LinkPageHelper {
    private static final String[] LINES = {"在这里", "大家都在寻找另一半", "慕慕，遇见对的人"};
    private static final int LINE_DURATION = 800;

    /** Starts the lines and returns, in ms, how long they take to show. */
    public static int playText(Context context, TextSurface surface) {
        float size = 22 * context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < LINES.length; i++) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(size);
            paint.setAlpha(0);
            surface.play(new FadeIn(new Text(LINES[i], paint, size, size * 2 * (i + 1)), i * LINE_DURATION));
        }
        return LINES.length * LINE_DURATION;
    }

    /** One line's alpha from 0 to 255, after a delay. */
    static class FadeIn implements ITextSurfaceAnimation {
        private final Text text;
        private final int delay;
        private TextSurface surface;

        FadeIn(Text text, int delay) {
            this.text = text;
            this.delay = delay;
        }

        @Override
        public void start(IEndListener listener) {
            ValueAnimator fade = ValueAnimator.ofInt(0, 255).setDuration(LINE_DURATION);
            fade.setStartDelay(delay);
            fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    text.getPaint().setAlpha((Integer) animation.getAnimatedValue());
                    surface.invalidate();
                }
            });
            fade.start();
        }

        @Override
        public long getDuration() {
            return LINE_DURATION;
        }

        @Override
        public void setTextSurface(TextSurface surface) {
            this.surface = surface;
        }

        @Override
        public void onStart() {
        }

        @Override
        public Text getText() {
            return text;
        }

        @Override
        public void setInitValues(Text text) {
        }
    }
}
