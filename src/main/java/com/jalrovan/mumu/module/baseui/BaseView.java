/*
 * Holds a view inflated from a layout id and offers id lookups and click wiring on it. setLayout
 * inflates the view and registers a global-layout callback, which passes the view's measured width
 * and height once to layoutListener.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

public class BaseView {
    public int layoutId;
    public Context context;
    public View contentView;

    /**
     * Read and cleared by LayoutReadyListener; if it is null during a layout pass, the callback
     * stays registered and tries again on the next pass.
     */
    OnLayoutSizeListener layoutListener;

    /**
     * Kept in a field so that the same object can later be removed from the observer.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new LayoutReadyListener(this);

    public BaseView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public View getById(int id) {
        return findViewById(id);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void setOnClick(int id, final View.OnClickListener onClickListener) {
        // contentView must be set by setLayout and must contain the id; otherwise view is null and
        // the next line throws NullPointerException.
        View view = contentView.findViewById(id);
        view.setOnClickListener(onClickListener);
    }

    public void registerLayoutListener() {
        getContentView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
        contentView = inflate(layoutId);
        registerLayoutListener();
    }


    public View getContentView() {
        return contentView;
    }

    public View inflate(int layoutId) {
        return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null);
    }

    public void setVisibility(int visibility) {
        // Before setLayout, contentView is null and this does nothing.
        if (null != contentView) {
            contentView.setVisibility(visibility);
        }
    }

    // The names views call for the members above.
    public View getView() {
        return contentView;
    }

    public View getRootView() {
        return contentView;
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
