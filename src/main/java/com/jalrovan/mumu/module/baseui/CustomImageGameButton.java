/*
 * A TextView that acts as an image button, taking its normal, pressed, enabled and selected
 * background resources and a selected label from the CustomImageGameButton styleable. It registers
 * itself as its own touch and click listener through the superclass. It swaps the background on
 * press and release, then passes events on to the listeners callers set through the overridden
 * setters. While selected is true, touches neither change the background nor reach the caller's
 * touch listener. setSelected swaps the background and, when a selected text is configured, the
 * label as well.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class CustomImageGameButton extends TextView implements View.OnClickListener, View.OnTouchListener {

    private View.OnTouchListener  userTouchListener;
    private View.OnClickListener  userClickListener;
    /**
     * Each holds a drawable resource id, or -1 when the attribute is absent; a -1 pressed or
     * enabled background falls back to normalBackground.
     */
    private int normalBackground, pressedBackground, enabledBackground, selectedBackground;
    private String normalText, selectedText;
    private Context context;
    /**
     * Only setSelected writes this, and only when a selected background exists; onTouch reads it
     * to skip press feedback.
     */
    public boolean selected = false;
    private AttributeSet attrs;
    private int defStyleAttr;

    public CustomImageGameButton(Context context) {
        super(context);
        this.context = context;
        this.readStyleAttributes();
    }

    public CustomImageGameButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        this.attrs = attrs;
        this.readStyleAttributes();

    }

    public CustomImageGameButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        this.attrs = attrs;
        this.defStyleAttr = defStyle;
        this.readStyleAttributes();
    }

    /**
     * 从配置中加载配置属性
     */
    public void readStyleAttributes() {
        // Attributes are read by index: 0 normal, 1 pressed, 2 selected, 3 selected text, 4
        // enabled. For the one-argument constructor attrs is null, so every id comes back as -1.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomImageGameButton);

        normalBackground = a.getResourceId(0, -1);
        pressedBackground = a.getResourceId(1, -1);
        enabledBackground = a.getResourceId(4, -1);
        selectedBackground = a.getResourceId(2, -1);
        selectedText = a.getString(3);
        // The label at construction time is kept so that setSelected(false) can restore it after a
        // selected text was shown.
        normalText = getText().toString();
        setBackgroundResource(normalBackground);
        // The superclass setters are used because the overrides below only store the caller's
        // listeners, which leaves this view as the real listener.
        super.setOnTouchListener(this);
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (userClickListener != null)
            userClickListener.onClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!selected) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // On press with no pressed background configured (-1), the normal background
                    // is set again, so there is no visible change.
                    setBackgroundResource(pressedBackground == -1 ? normalBackground
                            : pressedBackground);
                    break;

                case MotionEvent.ACTION_UP:
                    setBackgroundResource(normalBackground);
                    break;
            }

            if (userTouchListener != null)
                userTouchListener.onTouch(v, event);

        }

        // Returning false leaves the touch unconsumed, so TextView's own handling still runs and
        // onClick can fire.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);
        if (enabled)
            setBackgroundResource(enabledBackground == -1 ? normalBackground
                    : enabledBackground);
        else
            setBackgroundResource(normalBackground);
    }

    // The listener setters below only store the user listener
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.userClickListener = onClickListener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.userTouchListener = onTouchListener;

    }

    @Override
    public void setSelected(boolean selected) {
        // Without a selected background the call does nothing at all, and selected keeps its old
        // value.
        if (selectedBackground != -1) {
            this.selected = selected;
            if (selected) {
                if (selectedText != null) {
                    setText(selectedText);
                }

                setBackgroundResource(selectedBackground);
            } else {
                if (selectedText != null) {
                    setText(normalText);
                }

                setBackgroundResource(normalBackground);
            }
        }
    }
}
