/*
 * Binds a username and password to the current user in two server round trips. BindIdClickListener
 * starts a username check, and a successful check leads onResult to read the idexists flag and
 * either send the bind request or report the name as taken. Once the bind succeeds, the cached
 * username is updated and BindIdSuccessNavigator opens the settings screen 1.5 seconds later. A
 * failed response dismisses the loading dialog, shows the server message or a network error, and
 * re-enables the button.
 */
package com.jalrovan.mumu.ui.personalcenter.myAccountInfo;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusTipView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.login.LoginManager;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.ui.utils.InputValidator;

public class UsersBindID extends BaseActivity implements ResultListener {

    /**
     * Package-private so BindIdClickListener can read the inputs and write account and password
     * before the check starts.
     */
    EditText accountInput;
    EditText passwordInput;
    Button bindButton;
    String password;
    String account;
    CustomStatusTipView statusTip;

    private void initTitleBar() {
        this.showBackButton(R.id.back_layout);
        this.setTitleText("绑定慕慕账号");
        this.setTransitionAnims(R.anim.activity_translate_alpht_show,
                R.anim.activity_translate_alpht_hide);
        this.bindButton = (Button) this.findViewById(R.id.bindIdButton);
        this.accountInput = (EditText) this.findViewById(R.id.inputBindUserName);
        this.passwordInput = (EditText) this.findViewById(R.id.inputBindUserPsw);
        this.statusTip = (CustomStatusTipView) this.findViewById(R.id.statustip);
        this.bindButton.setOnClickListener(new BindIdClickListener(this));
    }

    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            if (response.getApi() == ServerApi.checkUname) {
                // Expects checkUsername to have left an Integer under idexists in
                // LoginManager.cache; a missing entry would throw when unboxed. Values other than
                // 1 and 2 change nothing, so the loading dialog stays up and the button stays
                // disabled.
                int idexists = (Integer) LoginManager.cache.get("idexists");
                if (idexists == 1) {
                    LoadingDialog.show(this, "正在绑定慕慕账号");
                    ModuleHub.getAccountModule().bindUser(this.account, this.password, this);
                } else if (idexists == 2) {
                    LoadingDialog.dismiss();
                    this.statusTip.setErrorText("该账号已被注册！");
                    this.statusTip.show();
                    this.bindButton.setEnabled(true);
                }
            } else if (response.getApi() == ServerApi.bindUser) {
                LoadingDialog.dismiss();
                this.statusTip.setSuccessText("绑定成功！");
                this.statusTip.show();
                // Updates the shared user info, so views built later, such as AccountSafetyView,
                // read the new username.
                ModuleHub.getCenterModule().getUserInfo().setUsername(account);
                DelayUtil.runDelayed(new BindIdSuccessNavigator(this), 1500);
            }
        } else {
            LoadingDialog.dismiss();
            this.statusTip.setErrorText(InputValidator.textOrNetworkError(response.getMessage()));
            this.statusTip.show();
            this.bindButton.setEnabled(true);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_user_bind_id);
        this.initTitleBar();
    }
}
