package com.jalrovan.mumu.ui.zone;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;

/**
 * One tag chip: a text that can be checked, telling its listener when it is tapped. The first
 * chip of a panel may be marked as its action ("+添加"), drawn in the accent colour.
 */
public class TagItem implements View.OnClickListener {
    private final TextView view;
    private TabSelectListener listener;
    private boolean checked;
    private boolean first;

    public TagItem(Context context) {
        view = new TextView(context);
        view.setPadding(24, 10, 24, 10);
        view.setTextSize(14);
        view.setOnClickListener(this);
        setChecked(false);
    }

    public void setText(String text) {
        view.setText(text);
    }

    public String getText() {
        return view.getText().toString();
    }

    public View getView() {
        return view;
    }

    public void setOnTagClickListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public void markAsFirst() {
        first = true;
        setChecked(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        int text = checked ? R.color.white : first ? R.color.headerbg_color : R.color.text_14;
        view.setTextColor(view.getResources().getColor(text));
        view.setBackgroundColor(view.getResources().getColor(checked ? R.color.headerbg_color : R.color.grey_e6e6e6));
    }

    /**
     * Lets the chip be typed in, up to max characters; its label stays on as the hint.
     */
    public void setMaxLength(int max) {
        if (view.getKeyListener() == null) {
            view.setHint(view.getText());
            view.setText("");
            view.setKeyListener(TextKeyListener.getInstance());
        }
        view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        view.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onTabSelected(this);
        }
    }
}
