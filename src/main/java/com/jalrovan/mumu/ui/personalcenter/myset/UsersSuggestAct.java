/*
 * Feedback form screen: the submit button's listener checks and sends the text, and this activity
 * receives the result. Success shows a tip and closes the screen 500 ms later through
 * FeedbackDoneCallback. Failure shows the response message, passed through InputValidator, in the
 * status tip.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.os.Bundle;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.InputValidator;

public class UsersSuggestAct extends BaseActivity implements ResultListener {

    EditText feedbackInput;
    CustomStatusTipView statusTip;

    private void initTitleBar() {
        statusTip = (CustomStatusTipView) findViewById(R.id.statusTip);
        showBackButton(R.id.back_button);
        setTitleText("意见反馈");
        setTransitionAnims(R.anim.left_in, R.anim.left_out);
        feedbackInput = (EditText) findViewById(R.id.descriptionInput);
        // FeedbackSubmitListener reads feedbackInput and statusTip at click time, so both must be
        // found before the button can be used.
        setLeftButton("提交", new FeedbackSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_suggest_act);
        initTitleBar();
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            // The tip replaces the dialog text, and closeDelayed runs FeedbackDoneCallback after
            // 500 ms to close the screen.
            LoadingDialog.showTip("提交成功");
            LoadingDialog.closeDelayed(500, new FeedbackDoneCallback(this));
        } else {
            statusTip.setTipText(InputValidator.textOrNetworkError(response.getMessage()));
            statusTip.showTip();
        }
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }
}
