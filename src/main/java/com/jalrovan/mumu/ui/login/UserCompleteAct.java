/*
 * The profile completion screen reached after sign-up or third-party login. The user picks an
 * avatar, which is uploaded to the server, then types or generates a nickname, chooses sex and
 * age, and registers. Intent extras and a cached third-party user prefill the nickname and sex
 * before the views are bound. Registration and the follow-up info request both report back through
 * onResult, which chains the register call into the own-profile request and then hands off to
 * MyInfoLoadedListener when the loading dialog closes.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.thirdlogin.ThirdLoginData;
import com.jalrovan.mumu.module.thirdlogin.ThirdUser;
import com.jalrovan.mumu.third.photoutils.PhotoCallback;
import com.jalrovan.mumu.third.photoutils.PhotoHelper;
import com.jalrovan.mumu.ui.utils.LoginUtil;
import com.jalrovan.mumu.ui.utils.PhotoPickDialog;
import com.jalrovan.mumu.ui.utils.PickType;
import com.jalrovan.mumu.ui.utils.WheelPickerDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserCompleteAct extends BaseActivity implements View.OnClickListener,
        ResultListener, PhotoCallback {

    private EditText nicknameEdit;
    ImageView avatarPick;
    ImageView avatarView;
    TextView ageView;
    private ImageView maleButton;
    private ImageView femaleButton;
    private ImageView maleCheck;
    private ImageView femaleCheck;
    private Button registerButton;
    private CustomStatusTipView tipView;

    private String uname, upwd;
    private String nickname;
    private int sex;
    private int fromType;
    private String thirdId;

    // 原生头像
    String avatarUrl;

    int age;

    private NickNameHelper uploader;

    ThirdUser thirdUser;

    // 上传原生头像
    private void uploadAvatar(String path) {
        // Sends the picked image as the file part and the type and user id as text fields; the
        // reply goes to AvatarUploadListener.
        File file = new File(path);
        Map<String, File> filemap = new HashMap<String, File>();
        Map<String, Object> stringmap = new LinkedHashMap<String, Object>();
        stringmap.put("type", "photo");
        stringmap.put("uid", ModuleHub.getAppInfo().getUid());

        // 服务器文件参数的key是file_name
        filemap.put("file_name", file);
        LoadingDialog.show(this, "上传中");
        ModuleHub.base.uploadFile(ServerApi.uploadfile, stringmap, filemap, null,
                new AvatarUploadListener(this));
    }

    // 选取图片后上传
    @Override
    public void onUploadSuccess(String... results) {
        // Expects at least one path; only the first picked image is uploaded.
        uploadAvatar(results[0]);
    }

    private void initUploader() {
        // Built with the sex read from the intent or the third-party user, so readIntentExtras
        // must run before this.
        uploader = new NickNameHelper(new NickNameListener(this),sex);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        uname = intent.getStringExtra("uname");
        upwd = intent.getStringExtra("upwd");
        // -1 when the extra is absent; the values 1 and 5 pick special paths in readIntentExtras
        // and onBackClick.
        fromType = intent.getIntExtra("fromtype", -1);
        thirdId = intent.getStringExtra("thirdID");
        // Defaults to 2, which the register call's comments label as female.
        sex = 2;
        thirdUser = null;
        // A missing entry leaves nickname unset and the nickname field empty.
        thirdUser = (ThirdUser) ThirdLoginData.cache.get("userThrid");
        if (thirdUser != null) {
            nickname = thirdUser.getNickname();
        }
        // When fromType is 1, the cached third-party user must be present, because its sex is read
        // without a null check.
        if (fromType == 1) {

            sex = thirdUser.getSex();
        }

    }

    private void bindListeners() {
        ageView.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        avatarPick.setOnClickListener(this);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
    }

    private void findViews() {
        tipView = (CustomStatusTipView) findViewById(R.id.usercomplete_tip);
        registerButton = (Button) findViewById(R.id.reg_button);
        avatarView = (ImageView) findViewById(R.id.user_avatar);
        ageView = (TextView) findViewById(R.id.user_active_list);
        nicknameEdit = (EditText) findViewById(R.id.nickname);

        avatarPick = (ImageView) findViewById(R.id.pick_avatar);
        maleButton = (ImageView) findViewById(R.id.male_button);
        femaleButton = (ImageView) findViewById(R.id.female_button);
        maleCheck = (ImageView) findViewById(R.id.male_check);
        femaleCheck = (ImageView) findViewById(R.id.female_check);

        // Only a non-empty nickname is filled in, so otherwise the field's hint stays visible, and
        // validateInput falls back to that hint.
        if (nickname != null && !nickname.equals("")) {
            nicknameEdit.setText(nickname);
        }
        // 原生头像
        ModuleHub.getLoginMgr().loadAvatar(avatarPick, avatarUrl);
    }

    private void initTitleBar() {
        setTitleText("进入慕慕");
        setBackButton(R.drawable.titlebar_back_selector);
        setRightButton(R.drawable.help_button_selector, R.drawable.help_button_on);
    }

    // 选择年龄
    private void showAgePicker() {
        List<String> list = new ArrayList<String>();
        List<Integer> tempAgeList = new ArrayList<Integer>();
        // Ages 18 to 60 inclusive, which is 43 entries. Labels and ages share indices, so position
        // 0 is 18 and position 42 is 60.
        for (int i = 18; i <= 60; i++) {
            tempAgeList.add(i);
        }

        for (int i = 0; i < tempAgeList.size(); i++) {
            list.add(tempAgeList.get(i) + "岁");
        }

        // AgeSelectListener receives the integer list alongside the labels shown in the wheel.
        WheelPickerDialog.show(this, list, "选择您的年龄", 6, new AgeSelectListener(this,
                tempAgeList));
    }

    /**
     * Returns true when a check fails and a tip is shown, and false only when every check passes.
     * Checks run in the order avatar, nickname, nickname length, age, and only the first failure
     * is reported.
     */
    private boolean validateInput() {

        boolean messageFlag = true;

        if (TextUtils.isEmpty(avatarUrl)) {
            tipView.setTipText("请上传头像！");
            tipView.show();
        } else {
            if (!TextUtils.isEmpty(nicknameEdit.getText())) {
                nickname = nicknameEdit.getText().toString();
            } else {
                // An empty field falls back to the hint text, so a hint counts as the nickname.
                nickname = nicknameEdit.getHint().toString();
            }
            if (TextUtils.isEmpty(nickname)) {
                tipView.setTipText("请输入昵称！");
                tipView.show();
            } else {
                // The length as counted by StringUtil.getLength must lie between 2 and 20
                // inclusive.
                if (com.jalrovan.mumu.ui.utils.StringUtil.getLength(nickname) > 20
                        || com.jalrovan.mumu.ui.utils.StringUtil.getLength(nickname) < 2) {
                    tipView.setTipText("昵称为2-20位！");
                    tipView.show();
                } else {
                    // If the age label still reads the placeholder, no age was chosen in the
                    // picker.
                    if (ageView.getText().toString().equals("请选择您的年龄")) {
                        tipView.setTipText("请选择您的年龄！");
                        tipView.show();
                    } else {
                        messageFlag = false;
                    }
                }
            }
        }

        return messageFlag;
    }

    private void usersCompleteApi() {

        // Negated because validateInput returns true on failure.
        if (!validateInput()) {

            EventTracker.report(EventType.Reg_profile);

            ModuleHub.getLoginMgr().register(
                    ModuleHub.getAppInfo().getUid(), // 用户ID
                    ModuleHub.getAppInfo().getPhone(), // 绑定手机号
                    ModuleHub.getAppInfo().getEmail(), // 绑定邮箱
                    ModuleHub.getAppInfo().getShieldFlag(), // 屏蔽约炮标记
                    ModuleHub.getAppInfo().getTerminalType(), // 终端类型
                    ModuleHub.getAppInfo().getRegPlace(), // 注册地
                    thirdId, // 第三方id
                    age, // 年龄
                    fromType, // 注册方式
                    uname, // 用户名
                    upwd, // 密码
                    sex, // 1：男 2 ：女
                    nickname, // 昵称
                    avatarUrl, // 头像
                    this);
            // Stays disabled until onResult reports a failure, which keeps repeated taps from
            // sending a second registration.
            registerButton.setEnabled(false);
            LoadingDialog.show(UserCompleteAct.this,
                    "正在进入慕慕...");
        }

    }


    /**
     * Serves both the register call and the own-info request. A failure of either one closes the
     * dialog, shows the mapped error and re-enables the button.
     */
    @Override
    public void onResult(final Response result) {
        if (result.isOk()) {
            if (result.getApiType() == ServerApi.appReg) {

                EventTracker.report(EventType.Reg_success);

                LoadingDialog.show(this, "正在加载个人信息");
                // Passing this routes the getMyInfo response back into this method.
                ModuleHub.getUserMgr().requestMyInfo(this);

            } else if (result.getApiType() == ServerApi.getMyInfo) {
                // Closes the dialog after a 1000 ms delay, with MyInfoLoadedListener attached to
                // that dismissal.
                LoadingDialog.dismissDelayed(1000, new MyInfoLoadedListener(this));
            }
        } else {
            LoadingDialog.dismiss();
            tipView.setTipText(LoginUtil.getErrorMsg(result.getErrorCode()));
            tipView.show();
            registerButton.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 1 to 3 are passed to PhotoHelper, which reports back to this activity
        // as its PhotoCallback.
        if (requestCode >= 1 && requestCode <= 3)
            PhotoHelper.getInstance().handleResult(requestCode, resultCode, data, false, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.reg_button:
                usersCompleteApi();
                break;
            case R.id.user_active_list:
                showAgePicker();
                break;
            case R.id.male_button:
                // Acts only when the male mark is hidden, so tapping an already chosen sex changes
                // nothing.
                if (maleCheck.getVisibility() == View.GONE) {
                    maleCheck.setVisibility(View.VISIBLE);
                    femaleCheck.setVisibility(View.GONE);
                    sex = 1;
                }

                break;
            case R.id.female_button:
                if (femaleCheck.getVisibility() == View.GONE) {
                    femaleCheck.setVisibility(View.VISIBLE);
                    maleCheck.setVisibility(View.GONE);
                    sex = 2;
                }
                break;
            // Passes this activity as the callback for the picked photo.
            case R.id.pick_avatar:
                PhotoPickDialog unit = new PhotoPickDialog(this,PickType.singlepick, this);
                unit.show();
                break;
            case R.id.user_avatar:
                // Tapping the avatar view draws a random nickname for the current sex and
                // overwrites the field.
                nickname = uploader.randomNick(sex);
                nicknameEdit.setText(nickname);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // The order matters: extras must be read before findViews prefills the nickname and before
        // initUploader uses sex.
        initTitleBar();
        readIntentExtras();
        findViews();
        bindListeners();
        initUploader();
    }

    @Override
    public void onBackClick() {
        super.onBackClick();

        // Back from a fromType 5 entry returns to UserRegInfoAct; every other entry returns to
        // UserNavAct.
        if (fromType == 5) {
            startActivity(new Intent(UserCompleteAct.this,
                    UserRegInfoAct.class));
        } else {
            startActivity(new Intent(UserCompleteAct.this, UserNavAct.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uploader.stop();
        uploader.setActive(false);
        uploader = null;
        // Clears the whole third-party cache, not just the user entry, so a later visit does not
        // reuse it.
        ThirdLoginData.cache.clear();
    }
}
