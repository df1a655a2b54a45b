/*
 * Builds a share dialog anchored to the bottom of the screen. The constructor sets the layout
 * through init, inserts a header view supplied by the caller, and then populate fills a
 * NonScrollGridView with a ShareItemAdapter. A tap on a grid item or on the cancel text dismisses
 * the dialog first and then forwards the event to the ShareListener set with setListener.
 */
package com.jalrovan.mumu.module.baseui.buttom.share;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialog;
import com.jalrovan.mumu.module.baseui.NonScrollGridView;

import java.util.List;

public class ShareDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;

    private NonScrollGridView gridView;
    private TextView cancelButton;

    private ShareListener listener;

    public ShareDialog(Context context, List items, boolean cancelTxt, View view) {
        super(context);
        // init runs first because it sets the layout id that the findViewById calls below look
        // into.
        init(context);
        LinearLayout ll_title = (LinearLayout) findViewById(R.id.b_menu_ll_for_title);
        ll_title.addView(view);
        ll_title.setVisibility(View.VISIBLE);
        populate(items, cancelTxt);
    }

    private void populate(List datas, boolean cancelTxt) {
        // A null or empty item list dismisses the dialog and returns, leaving the grid with no
        // adapter and no click listener.
        if (null == datas || datas.size() < 1) {
            dismissDialog();
            return;
        }
        // set dialog pro for bottom show
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of zero leaves the screen behind the dialog undimmed, and bottom gravity
        // pins the dialog to the bottom edge.
        params.dimAmount = 0.0f;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        gridView = (NonScrollGridView) findViewById(R.id.bottom_menu_item_gv);

        // When cancelTxt is false the cancel view gets no listener, so tapping it does nothing
        // here.
        if (cancelTxt) {
            cancelButton = (TextView) findViewById(R.id.bottom_menu_cancel_txt);
            cancelButton.setOnClickListener(this);
        }

        ShareItemAdapter adapter = new ShareItemAdapter(context, datas);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(this);
    }

    public void init(Context context) {
        this.context = context;
        setLayoutId(R.layout.dialog_bottom_menu_helper);

        // A width scale of 1.0 makes the dialog span the full window width.
        getDialog().setWidthScale(1.0);
        getDialog().setAnimationStyle(R.style.DialogAnimation2);
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the callback runs, so the listener is called with the
        // dialog already closed.
        dismissDialog();
        if (null != listener)
            listener.onCancelClick(view);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Position and id pass through unchanged; ShareManager uses the position to read the
        // tapped item back from the adapter.
        dismissDialog();
        if (null != listener)
            listener.onShareItemClick(parent, view, position, id);
    }
}
