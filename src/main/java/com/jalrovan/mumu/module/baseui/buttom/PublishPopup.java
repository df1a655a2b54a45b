package com.jalrovan.mumu.module.baseui.buttom;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Bottom list of options; a tap closes it and reports the option's id and the option.
 */
public class PublishPopup extends ListDialog implements ListDialogListener {

    public interface onPublishPopupListener {
        void onItemSelect(View v, int position, PublishOption detail);
    }

    private List<PublishOption> options;
    private boolean hasCancel;
    private onPublishPopupListener listener;

    public PublishPopup(Context context) {
        super(context);
        setListener(this);
    }

    public void setListener(onPublishPopupListener listener) {
        this.listener = listener;
    }

    public void setOnSelectListener(PublishSelectListener listener) {
        this.listener = listener;
    }

    public void setOptions(List<PublishOption> options, boolean hasCancel) {
        this.options = options;
        this.hasCancel = hasCancel;
    }

    public void show() {
        showList(options, hasCancel);
        super.show();
    }

    @Override
    public void onItemClicked(AdapterView parent, View view, int position, long id) {
        if (listener != null && position < options.size()) {
            PublishOption option = options.get(position);
            listener.onItemSelect(view, option.getId(), option);
        }
    }

    @Override
    public void onDialogClick(View view) {
    }
}
