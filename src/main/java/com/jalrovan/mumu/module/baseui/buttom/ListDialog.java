/*
 * Bottom-anchored, full-width list dialog. showList or showListWithView sets width and animation,
 * and populateList then fills a ListView with ItemTextAdapter rows plus an optional cancel footer.
 * Any row or cancel tap dismisses the dialog first and then reaches the stored ListDialogListener,
 * if any. show and showMenu both delegate to showContent, so content should be populated before
 * either is called.
 */
package com.jalrovan.mumu.module.baseui.buttom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialog;

import java.util.List;

public class ListDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private ListDialogListener listener;
    private Context context3;

    public ListDialog(Context context) {
        super(context);
        this.context3 = context;
        setLayoutId(R.layout.dialog_item_view);
    }

    /**
     * Null or empty items dismiss the dialog and skip all setup, leaving the ListView without an
     * adapter. Each call that reaches the footer step adds one more cancel footer.
     */
    private void populateList(List items, boolean hasCancel) {
        if (null == items || items.size() < 1) {
            dismissDialog();
            return;
        }

        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // No background dimming, and the window sits at the bottom edge.
        lp.dimAmount = 0.0f;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        listView = (ListView) findViewById(R.id.des_wlist_paging_list);

        if (hasCancel) {
            View cancel_footer = LayoutInflater.from(context3).inflate(R.layout.item_list_cancel, null);
            // The footer is added before setAdapter, which older Android releases require for
            // ListView footers.
            listView.addFooterView(cancel_footer);
            // The cancel tap goes to onClick, which dismisses the dialog and calls onDialogClick.
            cancel_footer.findViewById(R.id.cancel_item).setOnClickListener(this);
        }

        ItemTextAdapter adapt = new ItemTextAdapter(context3, items);
        listView.setAdapter(adapt);
        adapt.notifyDataSetChanged();
        listView.setOnItemClickListener(this);
    }

    /**
     * Only stores the listener; setListener calls this, so the two are interchangeable.
     */
    public void dismissOwner(ListDialogListener listener) {
        this.listener = listener;
    }

    public void setListener(ListDialogListener listener) {
        dismissOwner(listener);
    }

    public void show() {
        showContent();
    }

    public void showMenu() {
        showContent();
    }

    public void showList(List items, boolean hasCancel) {
        getDialog().setWidthRatio(1.0);
        getDialog().setAnimStyle(R.style.DialogBottomAnimation);
        populateList(items, hasCancel);
    }

    public void showListWithView(List items, boolean hasCancel, View view) {
        getDialog().setWidthRatio(1.0);
        getDialog().setAnimStyle(R.style.DialogBottomAnimation);
        // The caller's view is appended to the title container, so one view can't be passed twice,
        // because it would already have a parent.
        LinearLayout listTitle = (LinearLayout) findViewById(R.id.des_wlist_paging_title);
        listTitle.addView(view);
        listTitle.setVisibility(View.VISIBLE);
        populateList(items, hasCancel);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, and a null listener simply makes the
        // tap close the dialog.
        dismissDialog();
        if (listener != null)
            listener.onDialogClick(v);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Here position counts rows in the adapter, which holds the items passed to populateList.
        dismissDialog();
        if (listener != null)
            listener.onItemClicked(parent, view, position, id);
    }
}
