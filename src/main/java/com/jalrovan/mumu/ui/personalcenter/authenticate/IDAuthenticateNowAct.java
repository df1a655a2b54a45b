/*
 * Takes a name and an ID number, checks them, and shows a confirmation dialog before submitting
 * them for verification. When a later activity result comes back with code 22 and requestId is
 * nonzero, the result is polled. VerifyResultCallback passes the result to
 * handleAuthenticateStatus, which schedules further polls while the status is 0 or 1 and shows a
 * final dialog otherwise. attemptCount and requestId are the shared polling state. The static
 * helpers let classes in this package reach private methods.
 */
package com.jalrovan.mumu.ui.personalcenter.authenticate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomDrawView;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.DashedLineDecoration;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.Authenticate.MatchStatus;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.utils.IdCardValidator;
import com.jalrovan.mumu.ui.utils.SpanTextBuilder;

/**
 * 身份证认证页面.
 */
public class IDAuthenticateNowAct extends BaseActivity {
    /**
     * Set to this in onCreate, and used as the context for loading dialogs.
     */
    Context context;
    private EditText nameInput;
    private EditText idInput;
    private TextView infoText;
    private TextView verifyButton;
    private CustomStatusTipView statusTip;
    /**
     * Reset to 0 by onActivityResult and increased once per query in retry.
     */
    private int attemptCount;
    /**
     * Passed to detectIdAuthenticate, and polling starts only when it is nonzero.
     */
    int requestId = 0;

    static void showDialogOn(IDAuthenticateNowAct owner, String msg, View.OnClickListener listener) {
        owner.showDialog(msg, listener);
    }

    static void submitVerifyOn(IDAuthenticateNowAct owner, String name, String card) {
        owner.submitVerify(name, card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_id_now);
        context = this;
        setTitleText("身份证认证");
        showBackButton(R.id.iv_title_bar_return);
        setLeftButton("验证", new AuthenticateNowClickListener(this));

        statusTip = (CustomStatusTipView) findViewById(R.id.activity_cert_id_now_ct_status);
        infoText = (TextView) findViewById(R.id.activity_cert_id_now_description);
        verifyButton = (TextView) findViewById(R.id.activity_cert_id_now_service);
        nameInput = (EditText) findViewById(R.id.activity_cert_id_now_inputname);
        idInput = (EditText) findViewById(R.id.activity_cert_id_now_card);
        verifyButton.setOnClickListener(new ContactServiceClickListener(this));

        // Input keys for the ID field go through IdInputKeyListener.
        idInput.setKeyListener(new IdInputKeyListener(this));

        SpanTextBuilder builder = new SpanTextBuilder();
        // Clears the builder before appending, so the reminder text is built from scratch.
        builder.reset();
        builder.appendWithSize("提醒：", "#ff856b", null, "16");
        builder.append("身份认证将收取", null, null);
        builder.append(" 2元 ", "#ff856b", null);
        builder.append("接入费,此费用为第三方认证系统收取，悠悠平台不收取任何费用.", null, null);

        infoText.setText(builder.build());
    }

    /* 身份证合法性检查 */
    final void initTitleBar() {
        // Validates the input in order: an empty name, then an empty ID, then a number
        // IdCardValidator rejects. The first failure is shown in statusTip, and only input that
        // passes all three checks reaches the confirmation dialog.
        String userName = nameInput.getText().toString();
        // Lowercase x becomes X and is written back to the field before validation, so the checked
        // and displayed values match.
        String userCard = idInput.getText().toString().replaceAll("x", "X");
        if (null != idInput) {
            idInput.setText(userCard);
        }

        if (TextUtils.isEmpty(userName)) {
            showError("名称不能为空!");
        } else if (TextUtils.isEmpty(userCard)) {
            showError("身份证不能为空!");
        } else if (!IdCardValidator.isValid(userCard)) {
            showError("身份证格式有问题!");
        } else {
            // 验证身份证信息
            showConfirmInfo(userName, userCard);
        }
    }

    private void showConfirmInfo(String name, String card) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_card, null);

        DashedLineDecoration lineDecoration = new DashedLineDecoration(R.color.gray_bbbbbb);

        ((CustomDrawView) view.findViewById(R.id.dialog_confirm_card_gridline1)).setDecoration(lineDecoration);
        ((CustomDrawView) view.findViewById(R.id.dialog_confirm_card_gridline2)).setDecoration(lineDecoration);

        TextView inputName = (TextView) view.findViewById(R.id.dialog_confirm_card_name);
        TextView inputCard = (TextView) view.findViewById(R.id.dialog_confirm_card_card);
        inputName.setText(name);
        inputCard.setText(card);

        // The confirm button gets the name and number, while the cancel button only needs the
        // activity.
        DialogHelper.createWithView(this, view, 0.8, 0.5).setTitle("认证信息确认")
                .setLeftButton("取消", new CloseDialogListener(this))
                .setRightButton("确认", new RetryClickListener(this, name, card));
    }

    /**
     * Each query counts one attempt before it is sent, so handleAuthenticateStatus sees the number
     * of queries made so far.
     */
    final void retry() {
        attemptCount++;
        queryVerifyResult(new VerifyResultCallback(this));
    }

    final void showTwoButtonDialog(String title, String message, String leftText, View.OnClickListener leftClickListener, String rightText, View.OnClickListener rightClickListener) {
        DialogHelper dialog = DialogHelper.create(this, 0.3).setTitle(title).setMessage(message).setLeftButton(leftText, leftClickListener);
        // The right button is added only when its text is non-empty, which gives a one-button
        // dialog otherwise.
        if (!TextUtils.isEmpty(rightText)) {
            dialog.setRightButton(rightText, rightClickListener);
        }
    }

    private void showError(String title) {
        statusTip.setTip(title);
        statusTip.show();
    }

    private void showDialog(String msg, View.OnClickListener listener) {
        DialogHelper.create(this, 0.3).setMessage(msg).setLeftButton("确认", listener);
    }

    private void submitVerify(String name, String card) {
        LoadingDialog.show(context, "验证中...");
        // Both null arguments are passed as they are, and the reply goes to
        // PaymentResponseListener.
        ModuleHub.getDiscoverModule().authenticateId(name, card, null, null, new PaymentResponseListener(this));
    }

    public void runDelayed(TaskCallback task) {
        // Fixed 2000 ms gap between status polls.
        DelayUtil.runDelayed(task, 2000);
    }

    public void queryVerifyResult(ResultListener listener) {
        ModuleHub.getDiscoverModule().detectIdAuthenticate(requestId, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Starts a fresh polling round: the count is reset, and after 1000 ms ActivityResultRetry
        // queries for the first time.
        if (22 == resultCode && 0 != requestId) {
            attemptCount = 0;
            LoadingDialog.show(context, "校验中...");
            DelayUtil.runDelayed(new ActivityResultRetry(this), 1000);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void handleAuthenticateStatus(MatchStatus matchStatus) {
        // Statuses 0 and 1 keep polling; status 2 ends with a success or message dialog; any other
        // value takes no action here.
        switch (matchStatus.getMatchStatus()) {
            case 0:
            case 1:
                // The count starts at 0 and retry raises it to 1 before the first query, so
                // queries 1 through 4 that come back pending schedule another poll, and a pending
                // fifth one shows the error dialog.
                if (attemptCount < 5) {
                    runDelayed(new StatusRetry(this));
                } else {
                    LoadingDialog.dismissDelayedThen(300, new ErrorDialogCallback(this, matchStatus));
                }
                break;
            case 2:
                if (matchStatus.isMatch()) {
                    LoadingDialog.dismissDelayedThen(300, new SuccessDialogCallback(this, matchStatus));
                } else {
                    LoadingDialog.dismissDelayedThen(300, new MessageDialogCallback(this, matchStatus));
                }
                break;
        }

    }
}
