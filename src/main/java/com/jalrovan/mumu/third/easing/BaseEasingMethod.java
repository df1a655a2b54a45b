package com.jalrovan.mumu.third.easing;

import com.nineoldandroids.animation.TypeEvaluator;

import java.util.ArrayList;

/**
 * Evaluator that maps an animator's fraction through an easing curve: calculate(t, b, c, d) gets
 * the elapsed time, the start value, the change and the duration. Listeners see every value.
 */
public abstract class BaseEasingMethod implements TypeEvaluator<Number> {

    public interface EasingListener {
        void on(float time, float value, float start, float end, float duration);
    }

    protected float mDuration;
    private final ArrayList<EasingListener> listeners = new ArrayList<EasingListener>();

    public BaseEasingMethod(float duration) {
        mDuration = duration;
    }

    public void addEasingListener(EasingListener listener) {
        listeners.add(listener);
    }

    @Override
    public final Float evaluate(float fraction, Number startValue, Number endValue) {
        float time = mDuration * fraction;
        float start = startValue.floatValue();
        float change = endValue.floatValue() - start;
        float value = calculate(time, start, change, mDuration);
        for (EasingListener listener : listeners) {
            listener.on(time, value, start, endValue.floatValue(), mDuration);
        }
        return value;
    }

    public abstract Float calculate(float t, float b, float c, float d);
}
