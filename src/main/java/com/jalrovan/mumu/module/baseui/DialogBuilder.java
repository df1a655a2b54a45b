package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.view.View;

/**
 * A message or custom-view dialog with a title and two buttons, built step by step on the shared
 * dialog; it shows at once.
 */
public class DialogBuilder {

    private final DialogHelper dialog;

    private DialogBuilder(DialogHelper dialog) {
        this.dialog = dialog;
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(DialogHelper.show(context, -1.0));
    }

    public static DialogBuilder show(Context context, View view) {
        return new DialogBuilder(DialogHelper.show(context, view, -1));
    }

    public DialogBuilder setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public DialogBuilder setMessage(String message) {
        dialog.setHintText(message);
        return this;
    }

    public DialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        dialog.setLeftButton(text, listener);
        return this;
    }

    public DialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        dialog.setRightButton(text, listener);
        return this;
    }
}
