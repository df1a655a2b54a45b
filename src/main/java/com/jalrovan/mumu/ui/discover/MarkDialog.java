/*
 * Shows the dialog_mark layout with both size values at zero and the bg_color style. Taps on its
 * content text go to a MarkClickListener built with this dialog. Size and style are set before the
 * content layout and callback are registered.
 */
package com.jalrovan.mumu.ui.discover;

import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.DialogPanelCallback;

public class MarkDialog extends BaseDialogFragmentPanel implements DialogPanelCallback {

    private TextView markText;

    public MarkDialog() {
        setDialogSize(0.0, 0.0);
        setDialogStyle(R.color.bg_color);
        setContentLayout(R.layout.dialog_mark, this);
    }

    @Override
    public void initView(View contentView) {
        markText= (TextView) findView(R.id.rl_content);
        markText.setOnClickListener(new MarkClickListener(this));


    }

}
