/*
 * Builds a dialog whose title, intro text, confirm button and click-area handler depend on the
 * type passed to the constructor. User choices go to a listener set separately through
 * setListener. The constructor registers the layout and size, and the three-way setup happens
 * later in initView.
 */
package com.jalrovan.mumu.ui.date;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.DialogPanelCallback;

/**
 * 想约弹窗
 */
public class WantDateDialog extends BaseDialogFragmentPanel implements DialogPanelCallback {

    /**
     * Only hidden in the fallback branch, when type is neither 0 nor 1.
     */
    private View optionView;
    private TextView messageText;
    private TextView chooseButton;
    private RelativeLayout clickArea;
    private TextView titleText;
    private ImageView closeButton;

    /**
     * Package-private, so code in this package can reach the user id and listener, such as the
     * listener objects built here with this dialog.
     */
    long userId;
    WantDateListener listener;
    /**
     * Fixed at construction and read both in initView and by wantsToMeet.
     */
    private int type;

    public WantDateDialog(long userId, int type) {
        this.type = type;
        this.userId = userId;
        setContentLayout(R.layout.dialog_want_date, this);
        setDialogSize(0.8, 0.0);
    }

    @Override
    public void initView(View contentView) {
        optionView = findView(R.id.line);
        messageText = (TextView) findView(R.id.intro);
        chooseButton = (TextView) findView(R.id.submit);
        clickArea = (RelativeLayout) findView(R.id.choose);
        titleText = (TextView) findView(R.id.title);
        closeButton = (ImageView) findView(R.id.btn_close);

        // The close and confirm listeners are attached for every type. In the fallback branch the
        // confirm button is hidden, so its listener cannot fire there.
        closeButton.setOnClickListener(new WantDateCloseListener(this));
        chooseButton.setOnClickListener(new WantDateConfirmListener(this));
        // Type 0 asks about meeting and type 1 offers cancelling. Any other value hides optionView
        // and the confirm button, which leaves the click area with a choose listener as the only
        // action besides closing.
        if (type == 0) {
            titleText.setText("查看官方约会地点");
            messageText.setText("觉得他还不错吗？\n是否有意向到线下见面认识一下？");
            chooseButton.setText("有意向见面");
            clickArea.setOnClickListener(new WantDateMeetListener(this));

        } else if (type == 1) {
            titleText.setText("查看推荐约会地点");
            messageText.setText("有事去不了不想见面了吗");
            chooseButton.setText("取消见面");
            clickArea.setOnClickListener(new WantDateCancelListener(this));

        } else {
            titleText.setText("选择约会地点");
            optionView.setVisibility(View.GONE);
            messageText.setText("你们双方都愿意见面");
            chooseButton.setVisibility(View.GONE);
            clickArea.setOnClickListener(new WantDateChooseListener(this));
        }

    }

    /** Whether the answer this dialog asks for is a yes to meeting (type 0). */
    boolean wantsToMeet() {
        return type == 0;
    }

    /**
     * The listener stays null until this is called.
     */
    public void setListener(WantDateListener listener) {
        this.listener = listener;
    }
}
