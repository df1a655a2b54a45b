package com.jalrovan.mumu.module.message;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;

import java.util.List;

/**
 * Bottom list of filter choices, the one in force in the accent colour; a tap closes it and
 * reports the choice.
 */
public class FilterPopup extends ListDialog implements ListDialogListener {
    private final Context context;
    private List<FilterOption> options;
    private boolean hasCancel;
    private FilterSelectListener listener;

    public FilterPopup(Context context) {
        super(context);
        this.context = context;
        setListener(this);
    }

    public void setOnSelectListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    public void setOptions(List<FilterOption> options, boolean hasCancel) {
        this.options = options;
        this.hasCancel = hasCancel;
    }

    /** Marks the choice whose id is the filter's value. */
    public void setChecked(int id) {
        for (FilterOption option : options) {
            option.setChecked(option.getId() == id);
            option.setTextColor(option.getId() == id ? context.getResources().getColor(R.color.purple) : 0);
        }
    }

    @Override
    public void show() {
        showList(options, hasCancel);
        super.show();
    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {
        if (listener != null && position < options.size()) {
            FilterOption option = options.get(position);
            listener.onFilterSelect(view, option.getId(), option);
        }
    }

    @Override
    public void onDialogClick(View view) {
    }
}
