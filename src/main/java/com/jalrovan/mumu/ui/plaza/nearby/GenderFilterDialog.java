package com.jalrovan.mumu.ui.plaza.nearby;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of the gender filters, the one in force marked in the accent colour.
 */
public class GenderFilterDialog extends ListDialog implements ListDialogListener {
    private final Context context;
    private final List<BottomMenuItem> items = new ArrayList<BottomMenuItem>();
    private boolean hasCancel;
    private FilterDialogListener listener;

    public GenderFilterDialog(Context context) {
        super(context);
        this.context = context;
        super.setListener(this);
    }

    public void setListener(FilterDialogListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> names, boolean hasCancel, int checked) {
        items.clear();
        for (int i = 0; i < names.size(); i++) {
            items.add(new BottomMenuItem(i, names.get(i),
                    i == checked ? context.getResources().getColor(com.jalrovan.mumu.R.color.purple) : 0));
        }
        this.hasCancel = hasCancel;
    }

    @Override
    public void show() {
        showList(items, hasCancel);
        super.show();
    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {
        if (listener != null && position < items.size()) listener.onFilterItemClick(parent, view, position, id);
    }

    @Override
    public void onDialogClick(View view) {
        if (listener != null) listener.onFilterDialogClick(view);
    }
}
