package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.config.ServerConfig;

/**
 * 免打扰: the sleep-mode row, on the setting that MessageNotifier.isQuietHours reads; a tap on
 * the row turns it on or off.
 */
public class DisturbPanel extends BaseView implements View.OnClickListener {
    private SeekBar seekBar;

    public DisturbPanel(Context context) {
        super(context);
        setLayout(R.layout.set_item_layout);
        ((TextView) findViewById(R.id.message_item_title)).setText("睡眠模式");
        TextView summary = (TextView) findViewById(R.id.message_item_summary);
        summary.setVisibility(View.VISIBLE);
        summary.setText("晚上22点-早上8点收到消息将静音");
        seekBar = (SeekBar) findViewById(R.id.seek_btn);
        seekBar.setEnabled(false);
        seekBar.setProgress(isOn() ? 100 : 0);
        getContentView().setOnClickListener(this);
    }

    private boolean isOn() {
        return ModuleHub.getMessageModule().getBoolean("setting_sleep_message", ServerConfig.feature5);
    }

    @Override
    public void onClick(View v) {
        boolean on = !isOn();
        ModuleHub.getMessageModule().putBoolean("setting_sleep_message", on, ServerConfig.feature5);
        seekBar.setProgress(on ? 100 : 0);
    }
}
