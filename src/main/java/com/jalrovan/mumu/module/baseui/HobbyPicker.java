package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

/**
 * A dialog asking for one new hobby in a text box of limited length.
 */
public class HobbyPicker {

    private final Context context;
    private final EditText input;
    private String title;
    private String negativeText;
    private String positiveText;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    public HobbyPicker(Context context) {
        this.context = context;
        input = new EditText(context);
    }

    public void setInput(String text, int maxLength) {
        input.setText(text);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
    }

    public void show(double heightRatio) {
        DialogHelper dialog = DialogHelper.show(context, input, heightRatio);
        if (title != null) dialog.setTitle(title);
        if (negativeText != null) dialog.setLeftButton(negativeText, negativeListener);
        if (positiveText != null) dialog.setRightButton(positiveText, positiveListener);
    }

    /** The hobby typed in, without surrounding spaces. */
    public String getSelected() {
        return input.getText().toString().trim();
    }

    public void close() {
        DialogHelper.dismiss();
    }
}
