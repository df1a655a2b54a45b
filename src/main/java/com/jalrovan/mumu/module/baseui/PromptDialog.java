/*
 * Builds a prompt view from mu_dialog_prompt and hides its two message views until setMessage
 * shows them and gives both the same click listener. The static show creates a PromptDialog only
 * to build that view, then displays it in a separate shared CustomDialog sized by the ratios,
 * which dismissAll dismisses.
 */
package com.jalrovan.mumu.module.baseui;

import com.jalrovan.mumu.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog extends CustomDialog {


    private Context context4;
    /**
     * Static and overwritten by each constructor, so show always uses the view of the PromptDialog
     * it has just created.
     */
    private static View promptView;

    private View actionArea;
    private TextView messageText;

    public static CustomDialog dialog;

    private static LinearLayout container;

    public PromptDialog(Context context) {
        super(context);
        context4 = context;
        initViews();//初始化View
    }

    public static PromptDialog show(Context context, double width, double height) {
        final PromptDialog promptDialog = new PromptDialog(context);
        dialog = new CustomDialog(context);
        dialog.setSizeRatio(width, height);
        dialog.setAnimStyle(0);
        dialog.setView(promptView);
        // setMessage on the returned object changes the view that is already shown in the separate
        // dialog.
        return promptDialog;
    }

    /**
     * 移除所有的View,消失Dialog
     */
    public static void dismissAll() {
        if (dialog != null) {
            dialog.dismissSafely();
            if (null != container)
                container.removeAllViews();
        }
    }

    private void initViews() {

        promptView = ((LayoutInflater) context4.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.mu_dialog_prompt, null);
        actionArea = promptView.findViewById(R.id.prompt_msg);
        messageText = (TextView) promptView.findViewById(R.id.prompt_ok_msg);

        actionArea.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
    }

    /**
     * 显示提示信息并设置点击监听。
     */
    public PromptDialog setMessage(String msg, View.OnClickListener onClickListener) {
        actionArea.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);
        messageText.setOnClickListener(onClickListener);
        actionArea.setOnClickListener(onClickListener);
        messageText.setText(msg);
        return this;
    }
}
