/*
 * Editor for one answer. It fills a question label and an answer field from the extras set by the
 * list row, keeps a length counter current through LengthTextWatcher, and hands saving to
 * SaveClickListener. Both helpers read and write this activity's package-visible fields.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;

public class LoveRequestInputActivity extends BaseActivity {
    TextView countView;
    EditText answerInput;
    CustomStatusTipView statusTip;
    String answer;
    private String question;
    private TextView questionView;

    int questionId;
    /**
     * Limit enforced by LengthTextWatcher and shown as the counter's denominator.
     */
    int maxLength = 200;// 最大输入长度
    int position;

    private void addLengthWatcher() {
        answerInput.addTextChangedListener(new LengthTextWatcher(LoveRequestInputActivity.this));
    }

    private void setupActions() {
        setTitleText("填写问答");
        showBackButton(R.id.title_back);
        setLeftButton("保存", new SaveClickListener(LoveRequestInputActivity.this));
    }

    private void fillFromIntent() {
        question = getIntent().getStringExtra("question");
        answer = getIntent().getStringExtra("answer");
        // A missing id or position becomes -1. SaveClickListener does nothing when questionId is
        // -1.
        questionId = getIntent().getIntExtra("id", -1);
        position = getIntent().getIntExtra("position", -1);
        questionView.setText(question);
        answerInput.setText(answer);
        // Puts the caret at the end of the loaded answer. The answer extra must be non-null here.
        answerInput.setSelection(answer.length());
    }

    /**
     * Must run before addLengthWatcher and fillFromIntent, which use answerInput and questionView.
     */
    private void initViews() {
        statusTip = (CustomStatusTipView) findViewById(R.id.status_tip_view);
        questionView = (TextView) findViewById(R.id.answer_question);
        countView = (TextView) findViewById(R.id.user_answer_count);
        answerInput = (EditText) findViewById(R.id.user_answer_input);
        countView.setText("0/" + maxLength);
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_lover_request_input);
        setupActions();
        // initViews must come before the two calls that use answerInput and questionView.
        initViews();
        // The watcher is attached before fillFromIntent sets the text, so loading an existing
        // answer already moves the counter off its initial 0/200.
        addLengthWatcher();
        fillFromIntent();
    }
}
