/*
 * Renders one notification-setting row: a title, an optional summary, and a SeekBar used as an
 * on/off switch tied to a stored boolean. The constructor wires touch and click listeners, then
 * calls handleAction(1). That call sets the texts, loads the stored value into the matching
 * SettingsPanel field, and puts the bar at 100 for on or 0 for off. Later, handleAction(0) flips
 * that panel field, moves the bar to match and writes the new value back under the same key. All
 * five settings follow this pattern; only the key, the texts and the extra arguments differ.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.config.ServerConfig;

public class SettingItemView extends BaseView {
    private SettingItem item;

    private RelativeLayout root;
    private TextView titleView;
    private TextView summaryView;
    /**
     * Package-private so that SeekBarTouchListener can read its progress on release. This class
     * only ever sets the progress to 0 or 100.
     */
    SeekBar seekBar;

    /**
     * Shared state object. Each row reads and writes only the flag for its own type, plus the
     * shared touchedState and clickedState.
     */
    final SettingsPanel panel;

    public SettingItemView(SettingsPanel panel, Context context, SettingItem item) {
        super(context);
        this.item = item;
        this.panel = panel;
        setLayout(R.layout.set_item_layout);

        root = (RelativeLayout) getContentView();
        titleView = (TextView) root.findViewById(R.id.message_item_title);
        summaryView = (TextView) root.findViewById(R.id.message_item_summary);
        seekBar = (SeekBar) root.findViewById(R.id.seek_btn);
        // The touch listener handles the release, and the row click is handled separately; both
        // end in handleAction(0).
        seekBar.setOnTouchListener(new SeekBarTouchListener(this));
        root.setOnClickListener(new ItemClickListener(this));
        // Must run after the views are found, because it fills them and initialises the panel's
        // boxed flag. Case 0 later unboxes that flag, so a flag left null would throw there.
        handleAction(1);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSummary(String summary) {
        // The summary is made visible only when text is set here. Rows that skip setSummary keep
        // the visibility the layout gives them.
        summaryView.setVisibility(View.VISIBLE);
        summaryView.setText(summary);
    }

    /**
     * state 1 is the initial load from the constructor, and state 0 is a toggle from either
     * listener. Any other value matches no inner case and does nothing.
     */
    public void handleAction(int state) {
        switch (item.type) {
            case LOCKWINMIND:
                switch (state) {
                    case 1:
                        setTitle("锁屏后消息提醒");
                        setSummary("进入锁屏界面后，有新消息是否提醒");
                        // Loads the persisted value for this row. The branch below copies it into
                        // the panel flag and moves the bar to match.
                        boolean isLockOpen =
                                ModuleHub.getMessageModule().getBoolean("setting_quit_message", true);
                        if (isLockOpen) {
                            panel.quitMessageOn = true;
                            seekBar.setProgress(100);
                        } else {
                            panel.quitMessageOn = false;
                            seekBar.setProgress(0);
                        }
                        break;

                    case 0:
                        // When clickedState is set, the touch result replaces the current value
                        // before the flip below. ItemClickListener clears clickedState before
                        // calling, so a row click skips this override.
                        if (panel.clickedState)
                            panel.quitMessageOn = panel.touchedState;

                        // Example: quitMessageOn is true and the bar is at 100. A row click leaves
                        // the flag true, this branch makes it false, moves the bar to 0, and the
                        // put below stores false.
                        if (panel.quitMessageOn) {
                            panel.quitMessageOn = false;
                            seekBar.setProgress(0);
                        } else {
                            panel.quitMessageOn = true;
                            seekBar.setProgress(100);
                        }

                        // Writes under the same key that case 1 reads, so the next handleAction(1)
                        // shows this value. The third argument here is ServerConfig.feature4.
                        ModuleHub.getMessageModule().putBoolean(
                                "setting_quit_message",
                                panel.quitMessageOn,
                                ServerConfig.feature4);
                        break;
                }
                break;

            case MSGREMIND:
                switch (state) {
                    case 1:
                        setTitle("新消息提醒");
                        // Same load pattern as the lock-screen row, with ServerConfig.feature1
                        // passed along with the key setting_message.
                        boolean isRemindOpen =
                                ModuleHub.getMessageModule().getBoolean(
                                        "setting_message",
                                        ServerConfig.feature1);
                        if (isRemindOpen) {
                            panel.msgRemind = true;
                            seekBar.setProgress(100);
                        } else {
                            panel.msgRemind = false;
                            seekBar.setProgress(0);
                        }
                        break;

                    case 0:
                        // Same override rule as the other rows: the touch result counts only while
                        // clickedState is true.
                        if (panel.clickedState)
                            panel.msgRemind = panel.touchedState;

                        // Example: msgRemind is false and the bar is at 0. A toggle makes it true,
                        // moves the bar to 100, and the put below stores true.
                        if (panel.msgRemind) {
                            panel.msgRemind = false;
                            seekBar.setProgress(0);
                        } else {
                            panel.msgRemind = true;
                            seekBar.setProgress(100);
                        }

                        // This row passes true as the third argument, whereas the lock-screen and
                        // sleep rows pass a ServerConfig flag.
                        ModuleHub.getMessageModule().putBoolean(
                                "setting_message",
                                panel.msgRemind,
                                true);
                        break;
                }
                break;

            case VOICEREMIND:
                switch (state) {
                    case 1:
                        setTitle("声音");
                        // Voice row load, with ServerConfig.feature3 passed along with the key
                        // setting_voice.
                        boolean isVoiceOpen =
                                ModuleHub.getMessageModule().getBoolean(
                                        "setting_voice",
                                        ServerConfig.feature3);
                        if (isVoiceOpen) {
                            panel.voiceOn = true;
                            seekBar.setProgress(100);
                        } else {
                            panel.voiceOn = false;
                            seekBar.setProgress(0);
                        }
                        break;
                    case 0:
                        if (panel.clickedState)
                            panel.voiceOn = panel.touchedState;

                        if (panel.voiceOn) {
                            panel.voiceOn = false;
                            seekBar.setProgress(0);
                        } else {
                            panel.voiceOn = true;
                            seekBar.setProgress(100);
                        }

                        // Persists the voice flag with true as the third argument, the same as the
                        // message and vibration rows.
                        ModuleHub.getMessageModule().putBoolean(
                                "setting_voice",
                                panel.voiceOn,
                                true);
                        break;
                }
                break;

            case SHAKEREMIND:
                switch (state) {
                    case 1:
                        setTitle("震动");
                        // Vibration row load, with ServerConfig.feature2 passed along with the key
                        // setting_vibration.
                        boolean isShakeOpen =
                                ModuleHub.getMessageModule().getBoolean(
                                        "setting_vibration",
                                        ServerConfig.feature2);
                        if (isShakeOpen) {
                            panel.vibrationOn = true;
                            seekBar.setProgress(100);
                        } else {
                            panel.vibrationOn = false;
                            seekBar.setProgress(0);
                        }
                        break;
                    case 0:
                        if (panel.clickedState)
                            panel.vibrationOn = panel.touchedState;

                        if (panel.vibrationOn) {
                            panel.vibrationOn = false;
                            seekBar.setProgress(0);
                        } else {
                            panel.vibrationOn = true;
                            seekBar.setProgress(100);
                        }

                        // Persists the vibration flag under the same key that case 1 read.
                        ModuleHub.getMessageModule().putBoolean(
                                "setting_vibration",
                                panel.vibrationOn,
                                true);
                        break;
                }
                break;

            case SLEEP:
                switch (state) {
                    case 1:
                        setTitle("睡眠模式");
                        // The sleep row, like the lock-screen row, shows a summary line below its
                        // title.
                        setSummary("晚上22点-早上8点收到消息将静音");
                        // The sleep row passes the literal true next to its key, as the
                        // lock-screen row does.
                        boolean isSleepOpen =
                                ModuleHub.getMessageModule().getBoolean(
                                        "setting_sleep_message",
                                        true);
                        if (isSleepOpen) {
                            panel.sleepMessageOn = true;
                            seekBar.setProgress(100);
                        } else {
                            panel.sleepMessageOn = false;
                            seekBar.setProgress(0);
                        }
                        break;

                    case 0:
                        if (panel.clickedState)
                            panel.sleepMessageOn = panel.touchedState;

                        if (panel.sleepMessageOn) {
                            panel.sleepMessageOn = false;
                            seekBar.setProgress(0);
                        } else {
                            panel.sleepMessageOn = true;
                            seekBar.setProgress(100);
                        }
                        // Persists the sleep flag, with ServerConfig.feature5 as the third
                        // argument.
                        ModuleHub.getMessageModule().putBoolean(
                                "setting_sleep_message",
                                panel.sleepMessageOn,
                                ServerConfig.feature5);
                        break;
                }
                break;
        }
    }
}
