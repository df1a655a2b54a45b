package com.jalrovan.mumu.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.app.AppState;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.module.push.PushHelper;
import com.jalrovan.mumu.ui.login.UserNewNavAct;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 启动页: the launcher, and where notifications and pushes lead. It marks the app running,
 * finishes the modules' start-up, counts the run, queues the command a notification brought, then
 * opens the main screen for a restored login or the log-in chooser.
 */
public class LaunchActivity extends BaseActivity {

    /**
     * 屏幕尺寸, measured once by AppInfoProvider.
     */
    public static int screenWidth;
    public static int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        boolean started = App.appState == AppState.AS_Run;
        // Read while the app does not count as running, even when it was, so a pushed notice
        // waits for the main screen (the main screen's resume would drop a popup shown now).
        App.appState = AppState.AS_Init;
        PushHelper.handleIntent(getIntent());
        App.appState = AppState.AS_Run;
        ModuleHub.initLevel(2);
        if (!started) {
            ModuleHub.getMessageModule().recordRunCount();
        }

        CmdData cmdData = (CmdData) getIntent().getSerializableExtra("cmdData");
        if (cmdData != null) {
            ModuleHub.getNoticeModule().enqueue(cmdData);
        }

        if (App.loggedIn) {
            ActivityNavigator.openMainClearTop(this);
        } else {
            startActivity(new Intent(this, UserNewNavAct.class));
        }
        finish();
    }
}
