/*
 * Inflates a layout resource once, at construction, and keeps the root view so callers can fetch
 * it or look up its descendants by id.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseInflatedView {

    protected Context context;
    private LayoutInflater inflater;
    private View rootView;

    public BaseInflatedView(Context context, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflateLayout(layoutId);
    }

    private void inflateLayout(int layoutId) {
        // A null parent means the root's layout params aren't resolved against any container until
        // the view is added somewhere.
        rootView = inflater.inflate(layoutId, null);
    }

    public View getRootView() {
        return rootView;
    }

    public View findChildView(int id) {
        return rootView.findViewById(id);
    }

    public View getPageView() {
        return rootView;
    }
}
