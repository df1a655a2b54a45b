/*
 * Nickname editor that opens with the keyboard shown, prefills the current nickname and submits
 * through a listener on the 完成 button. When the server reply succeeds, the input text is written
 * into the local user detail and the activity closes. Otherwise the loading dialog is dismissed
 * and a retry toast appears.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.TextLimitUtils;

/**
 * 昵称
 */
public class MyNickNameActivity extends BaseActivity implements ResultListener {

    EditText nameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for the soft keyboard to be visible as the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        setContentView(R.layout.center_myinfo_mynickname_activity);

        initViews();
        setupTitleBar();
        loadNickName();
    }

    private void initViews() {
        nameInput = (EditText)findViewById(R.id.thoughtOfLoveEditText);
        
        // Input is capped at 20 by the shared limiter.
        TextLimitUtils.limitInput(this, nameInput, 20);
    }

    private void setupTitleBar() {
        showBackButton(R.id.back_view);
        setTitleText("用户昵称");
        setLeftButton("完成", new NickNameSaveClickListener(this));
    }

    private void loadNickName() {
        nameInput.setText(ModuleHub.getCenterModule().getUserDetail().getNickName());
        // Puts the cursor after the last character, e.g. at position 6 for a 6-character nickname.
        nameInput.setSelection(nameInput.getText().length());
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            // Stores the text shown when the reply arrives.
            ModuleHub.getCenterModule().getUserDetail().setNickName(nameInput.getText().toString());
            ToastUtils.showText("修改成功");
            LoadingDialog.dismiss();
            closeActivity();
        } else {
            LoadingDialog.dismiss();
            ToastUtils.showText("修改失败,请重试");
        }
    }

}
