/*
 * First registration step, which collects nickname, age and gender. onCreate reads the account
 * module's source type and the stored nickname, sets the title from that type, and wires the
 * gender images and age text to onClick. UserRegOneAgeCallback writes the picker's choice back
 * into age, agePickerIndex and ageText. The title bar's next button runs UserRegOneNextListener,
 * which calls validateInput and copies the fields into the account module only when it passes.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.config.FromType;
import com.jalrovan.mumu.ui.utils.InputValidator;
import com.jalrovan.mumu.ui.utils.TextLimitUtils;
import com.jalrovan.mumu.ui.utils.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册1/4
 */
public class UserRegOne extends BaseActivity implements View.OnClickListener {
    private CustomStatusTipView statusTip;
    private EditText nicknameInput;
    private ImageView maleCheck;
    private ImageView femaleCheck;
    private ImageView maleButton;
    private ImageView femaleButton;
    TextView ageText;
    /**
     * Starting wheel position for the age picker: the list begins at 18, so index 6 preselects
     * 24岁. The age callback overwrites it with the last pick, so reopening the picker starts
     * there.
     */
    int agePickerIndex = 6;

    String nickname;
    /**
     * gender stays -1 until a gender image is tapped, then becomes 1 for male or 2 for female, and
     * validateInput rejects -1. age is set only by the picker callback.
     */
    int age, gender = -1;

    private FromType fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.activity_user_reg_one);

        // Must run before initTitleBar and initViews: the title depends on fromType, and the
        // nickname prefill depends on the stored nickname.
        loadFromType();
        initTitleBar();
        initViews();
        bindClickListeners();
    }

    private void loadFromType() {
        fromType = ModuleHub.getAccountModule().getFromType();
        // Each source type sends its own request id to the message module: 5002 for phone, 5003
        // for auto, and 5001 for any other value, null included.
        if (FromType.FROM_TYPE_PHONE == fromType) {
            ModuleHub.getMessageModule().sendRequest(5002, null);
        } else if (FromType.FROM_TYPE_AUTO == fromType) {
            ModuleHub.getMessageModule().sendRequest(5003, null);
        } else {
            ModuleHub.getMessageModule().sendRequest(5001, null);
        }
        // 取值上次保存的值
        nickname = ModuleHub.getAccountModule().getNickname();
    }

    private void initViews() {
        statusTip = (CustomStatusTipView) findViewById(R.id.ctv_status_reg);
        maleButton = (ImageView) findViewById(R.id.reg_gender_male);
        femaleButton = (ImageView) findViewById(R.id.reg_gender_female);
        ageText = (TextView) findViewById(R.id.reg_age_text);
        maleCheck = (ImageView) findViewById(R.id.reg_gender_male_check);
        femaleCheck = (ImageView) findViewById(R.id.reg_gender_female_check);
        nicknameInput = (EditText) findViewById(R.id.nickname_input);
        // Prefills the nickname saved by an earlier pass through this screen; null or empty leaves
        // the field blank.
        if (nickname != null && !nickname.equals("")) nicknameInput.setText(nickname);
        InputValidator.applyInputFilters(nicknameInput);
    }

    private void bindClickListeners() {
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        ageText.setOnClickListener(this);
    }

    private void initTitleBar() {
        showBackButton(R.id.back_button);
        if (FromType.FROM_TYPE_PHONE == fromType) {
            setTitleText("个人资料1/4");
        } else if (FromType.FROM_TYPE_AUTO == fromType) {
            setTitleText("用户名");
        } else {
            setTitleText("登录");
        }
        setLeftButton("下一步", new UserRegOneNextListener(this));
        setTransitionAnims(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reg_gender_male:
                // Acts only when this gender is not already checked, so tapping the selected image
                // again changes nothing; selecting one hides the other's check.
                if (maleCheck.getVisibility() == View.GONE) {
                    maleCheck.setVisibility(View.VISIBLE);
                    femaleCheck.setVisibility(View.GONE);
                    gender = 1;
                }
                break;
            case R.id.reg_gender_female:
                if (femaleCheck.getVisibility() == View.GONE) {
                    femaleCheck.setVisibility(View.VISIBLE);
                    maleCheck.setVisibility(View.GONE);
                    gender = 2;
                }
                break;
            case R.id.reg_age_text:
                showAgePicker();
                break;
        }
    }

    /**
     * Returns true to stop, the inverse of valid, and shows the first failing reason in statusTip.
     * Checks run in this order: nickname present, nickname length, age chosen, gender chosen. It
     * also refreshes nickname from the input, which the next listener then saves.
     */
    final boolean validateInput() {
        boolean stop = true;

        nickname = nicknameInput.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            statusTip.setError("请输入昵称！");
            statusTip.show();
        } else if (TextLimitUtils.countLength(nickname) > 20 || TextLimitUtils.countLength(nickname) < 2) {
            statusTip.setError("昵称为2-20位！");
            statusTip.show();
        } else {
            String ageValue = ageText.getText().toString();
            // If the age text still shows the picker's prompt, no age has been picked yet.
            if (ageValue.equals("选择您的年龄") || TextUtils.isEmpty(ageValue)) {
                statusTip.setError("请选择您的年龄！");
                statusTip.show();
            } else if (gender == -1) {
                statusTip.setError("请选择您的性别！");
                statusTip.show();
            } else {
                stop = false;
            }
        }

        return stop;
    }

    private void showAgePicker() {
        List<String> show = new ArrayList<String>();
        final List<Integer> integer = new ArrayList<Integer>();
        // Builds ages 18 through 60 inclusive, 43 entries, plus a parallel list of labels; the
        // callback maps the chosen index back through the integer list.
        for (int i = 18; i <= 60; i++) {
            integer.add(i);
        }
        for (int i = 0; i < integer.size(); i++)
            show.add(integer.get(i) + "岁");

        WheelPickerDialog.show(this, show, "选择您的年龄", agePickerIndex, new UserRegOneAgeCallback(this, integer));
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
    }
}
