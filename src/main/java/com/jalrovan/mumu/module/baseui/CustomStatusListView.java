/*
 * A LinearLayout that inflates a status list layout and uses a CustomFrameLayout to switch among
 * an ExListView, a plain list, a message panel, a loading panel and an error panel. The message
 * and error panels can each show a button whose click reaches a caller's ClickAction through a
 * wrapper listener. The short-named methods at the end only forward to the show methods, so
 * screens can use either set of names.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class CustomStatusListView extends LinearLayout {
    private Context context;
    private CustomFrameLayout frameLayout;

    public CustomStatusListView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    public CustomStatusListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initView();
    }

    public CustomStatusListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.status_list, this);
        frameLayout = (CustomFrameLayout) layout.findViewById(R.id.status);

        // These ids are handed to the frame layout, and each show method below passes one of them
        // to showChild.
        int[] viewIds = new int[]{
                R.id.status_square,
                R.id.exlist,
                R.id.list,
                R.id.status_message,
                R.id.status_loading,
                R.id.status_error
        };
        frameLayout.setVisibleIds(viewIds);
    }

    public ExListView getExListView() {
        return (ExListView) frameLayout.findViewById(R.id.exlist);
    }

    /**
     * This returns the ExListView with id exlist, not the view with id list; showPlainList is what
     * reveals that other list.
     */
    public ExListView getListView() {
        return getExListView();
    }

    public void showEmptyMessage() {
        frameLayout.showChild(R.id.status_message);
    }

    /**
     * status_text is found in this view's tree on each call, after the message panel has been made
     * visible.
     */
    public void showMessage(String message) {
        frameLayout.showChild(R.id.status_message);
        ((TextView) findViewById(R.id.status_text)).setText(message);
    }

    /**
     * The action button is made visible here, and no method in this class sets it back to hidden.
     */
    public void showMessageAction(String message, String buttonText, ClickAction listener) {
        frameLayout.showChild(R.id.status_message);
        ((TextView) findViewById(R.id.status_text)).setText(message);
        Button button = (Button) findViewById(R.id.status_action);
        button.setText(buttonText);
        button.setVisibility(View.VISIBLE);
        // The wrapper gets this view and the caller's ClickAction; the retry button in showRetry
        // uses StatusClickListener instead.
        button.setOnClickListener(new ActionClickListener(this, listener));
    }

    public void showRetry(String buttonText, ClickAction listener) {
        // The error panel's button has id action, while the message panel's button is
        // status_action.
        frameLayout.showChild(R.id.status_error);
        Button button = (Button) findViewById(R.id.action);
        button.setVisibility(View.VISIBLE);
        button.setText(buttonText);
        button.setOnClickListener(new StatusClickListener(this, listener));
    }

    public void showExList() {
        frameLayout.showChild(R.id.exlist);
    }

    public void showPlainList() {
        frameLayout.showChild(R.id.list);
    }

    public void showLoading() {
        frameLayout.showChild(R.id.status_loading);
    }

    public void showError() {
        frameLayout.showChild(R.id.status_error);
    }

    /**
     * This does the same as showExList and reveals the exlist view.
     */
    public void showContent() {
        frameLayout.showChild(R.id.exlist);
    }

    // The names screens call for the states above.
    public void showList() { showExList(); }
    /**
     * reset goes back to the loading panel.
     */
    public void reset() { showLoading(); }
    public void showEmpty() { showEmptyMessage(); }
    public void showDefaultEmpty() { showEmptyMessage(); }
    public void showEmpty(String message) { showMessage(message); }
    public void showEmpty(String message, String buttonText, ClickAction action) { showMessageAction(message, buttonText, action); }
    /**
     * This two-argument form shows a retry button, while showError() with no arguments only
     * switches panels.
     */
    public void showError(String buttonText, ClickAction action) { showRetry(buttonText, action); }

}
