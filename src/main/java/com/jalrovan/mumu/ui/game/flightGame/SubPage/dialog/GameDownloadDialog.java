/*
 * Download dialog built from one layout whose frame holds six stage panels, and showStage makes
 * one of them visible at a time. The constructor sets the layout, makes the dialog non-cancelable,
 * binds every view, then hides all panels, so nothing shows until a caller picks a stage. Callers
 * wire each panel's buttons through the set...ClickListeners methods, and updateProgress drives
 * the bar and status line in the stage-three panel. Views are looked up inside each stage panel,
 * so several stages reuse the same child ids.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.BaseDialog;

public class GameDownloadDialog extends BaseDialog {

    private CustomFrameLayout frameLayout = null;
    private TextView titleView = null;
    private TextView messageView = null;
    private View stateOneView = null;
    private View stateOneAltView = null;
    private View downloadTipConfirmButton = null;
    private View downloadTipCancelButton = null;

    private View downloadButton = null;
    private ProgressBar progressBar = null;
    private TextView statusView = null;

    private View exitTipStateView = null;
    private View exitTipAltView = null;
    private View exitTipConfirmButton = null;
    private View exitTipCancelButton = null;

    private View cancelTipStateView = null;
    private View cancelTipAltView = null;
    private View cancelTipConfirmButton = null;
    private View cancelTipCancelButton = null;

    private View insButton = null;

    private boolean cancelled = false;

    /**
     * Reset to 0 whenever the download-tip stage is shown; nothing else in this class changes it.
     */
    public int state = 0;

    public GameDownloadDialog(Context context) {
        super(context);
        setLayoutId(R.layout.game_download_dialog);
        setCancelable(false);
        // bindViews must run before hideAll, since frameLayout stays null until bindViews assigns
        // it.
        bindViews();
        frameLayout.hideAll();
    }

    /**
     * progress is 0..100 for the whole download and elapsedTime is in milliseconds; zero elapsed
     * time shows the raw progress on the bar with the preparing text as status.
     */
    public void updateProgress(int progress, long elapsedTime) {
        String text = "下载中: ";
        int p1 = progress;
        long elapsedSeconds = elapsedTime / 1000;
        long gameSize = progress * elapsedSeconds / 100;
        if (elapsedTime != 0) {
            // The download is shown as seven parts, each with its own 0..100 progress
            long estimateSeconds = elapsedSeconds / 7 + 1;
            // Example: progress 50 gives p1 350, so the label reads part 4/7 and the bar shows 350
            // % 100 = 50.
            p1 = progress * 7;
            text = "下载安装文件 " + (p1 / 100 + 1) + "/7";
            p1 = p1 % 100;
            gameSize = (gameSize * 7) % estimateSeconds;
        }
        if (progressBar != null) {
            progressBar.setProgress(p1);
        }
        if (statusView != null) {
            if (elapsedTime == 0) {
                statusView.setText("准备下载");
            } else if (progress == 100) {
                statusView.setText("下载完成!!!");
                progressBar.setProgress(100);
            } else {
                statusView.setText(text);
            }
        }
    }

    /**
     * Attaches to the button in stage three, the same panel as the progress bar.
     */
    public void setDownloadClickListener(View.OnClickListener listener) {
        if (downloadButton != null) {
            downloadButton.setOnClickListener(listener);
        }
    }

    /**
     * left goes to the confirm button and right to the cancel button of the stage-two panel;
     * passing null removes that button's listener.
     */
    public void setDownloadTipClickListeners(View.OnClickListener left, View.OnClickListener right) {
        if (downloadTipConfirmButton != null) {
            downloadTipConfirmButton.setOnClickListener(left);
        }
        if (downloadTipCancelButton != null) {
            downloadTipCancelButton.setOnClickListener(right);
        }
    }

    /**
     * Shows the panel for stage through the frame layout, and does nothing if frameLayout is
     * unbound. showStateOne picks between the two alternative views in the download-tip, exit-tip
     * and cancel-tip panels and is ignored by the other stages.
     */
    public void showStage(DownloadStage stage, boolean showStateOne) {
        if (frameLayout != null) {
            switch (stage) {
                case GDT_Check:
                    frameLayout.showChild(R.id.game_download_stage_one);
                    break;
                case GDT_DownloadTip:
                    state = 0;
                    frameLayout.showChild(R.id.game_download_stage_two);
                    if (showStateOne) {
                        stateOneView.setVisibility(View.VISIBLE);
                        stateOneAltView.setVisibility(View.GONE);
                    } else {
                        stateOneView.setVisibility(View.GONE);
                        stateOneAltView.setVisibility(View.VISIBLE);
                    }
                    break;
                case GDT_Download:
                    frameLayout.showChild(R.id.game_download_stage_three);
                    break;
                case GDT_ExitTip:
                    frameLayout.showChild(R.id.game_download_stage_four);
                    if (showStateOne) {
                        exitTipStateView.setVisibility(View.VISIBLE);
                        exitTipAltView.setVisibility(View.GONE);
                    } else {
                        exitTipStateView.setVisibility(View.GONE);
                        exitTipAltView.setVisibility(View.VISIBLE);
                    }
                    break;
                case GDT_CancelTip:
                    frameLayout.showChild(R.id.game_download_stage_five);
                    if (showStateOne) {
                        cancelTipStateView.setVisibility(View.VISIBLE);
                        cancelTipAltView.setVisibility(View.GONE);
                    } else {
                        cancelTipStateView.setVisibility(View.GONE);
                        cancelTipAltView.setVisibility(View.VISIBLE);
                    }
                    break;
                case GDT_Ins:
                    frameLayout.showChild(R.id.game_download_stage_six);
                    break;
            }
        }
    }

    /**
     * Writes to the stage-one title, not to the stage-three status line that reuses the same id.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Binds the stage-six confirm button, the only view looked up in that panel.
     */
    public void setInsClickListener(View.OnClickListener listener) {
        if (insButton != null) {
            insButton.setOnClickListener(listener);
        }
    }

    /**
     * Same left-confirm, right-cancel wiring as the download tip, on the stage-four panel.
     */
    public void setExitTipClickListeners(View.OnClickListener left, View.OnClickListener right) {
        if (exitTipConfirmButton != null) {
            exitTipConfirmButton.setOnClickListener(left);
        }
        if (exitTipCancelButton != null) {
            exitTipCancelButton.setOnClickListener(right);
        }
    }

    /**
     * Text goes to the message view in the stage-two panel.
     */
    public void setMessage(String value) {
        if (messageView != null) {
            messageView.setText(value);
        }
    }

    /**
     * Left-confirm, right-cancel wiring for the stage-five panel.
     */
    public void setCancelTipClickListeners(View.OnClickListener left, View.OnClickListener right) {
        if (cancelTipConfirmButton != null) {
            cancelTipConfirmButton.setOnClickListener(left);
        }
        if (cancelTipCancelButton != null) {
            cancelTipCancelButton.setOnClickListener(right);
        }
    }

    /**
     * Each stage panel must exist in the layout and be a ViewGroup, or the cast or the child
     * lookup throws. Searching within each panel lets one id resolve to a different view for each
     * stage.
     */
    public void bindViews() {
        frameLayout = (CustomFrameLayout) findViewById(R.id.parent_frame_layout);
        View v = findViewById(R.id.game_download_stage_one);
        ViewGroup layout = (ViewGroup) v;
        titleView = (TextView) layout.findViewById(R.id.download_dialog_title);
        v = findViewById(R.id.game_download_stage_two);
        layout = (ViewGroup) v;
        messageView = (TextView) layout.findViewById(R.id.download_dialog_tip_message);
        stateOneView = layout.findViewById(R.id.download_dialog_state_one);
        stateOneAltView = layout.findViewById(R.id.download_dialog_state_one_alt);
        downloadTipConfirmButton = layout.findViewById(R.id.download_dialog_confirm_button);
        downloadTipCancelButton = layout.findViewById(R.id.download_dialog_cancel_button);

        v = findViewById(R.id.game_download_stage_three);
        layout = (ViewGroup) v;
        downloadButton = layout.findViewById(R.id.download_dialog_download_button);
        progressBar = (ProgressBar) layout.findViewById(R.id.download_dialog_progress_bar);
        // Stage three's title view serves as the status line that updateProgress writes.
        statusView = (TextView) layout.findViewById(R.id.download_dialog_title);

        v = findViewById(R.id.game_download_stage_four);
        layout = (ViewGroup) v;
        exitTipStateView = layout.findViewById(R.id.download_dialog_state_one);
        exitTipAltView = layout.findViewById(R.id.download_dialog_state_one_alt);
        exitTipConfirmButton = layout.findViewById(R.id.download_dialog_confirm_button);
        exitTipCancelButton = layout.findViewById(R.id.download_dialog_cancel_button);

        v = findViewById(R.id.game_download_stage_five);
        layout = (ViewGroup) v;
        cancelTipStateView = layout.findViewById(R.id.download_dialog_state_one);
        cancelTipAltView = layout.findViewById(R.id.download_dialog_state_one_alt);
        cancelTipConfirmButton = layout.findViewById(R.id.download_dialog_confirm_button);
        cancelTipCancelButton = layout.findViewById(R.id.download_dialog_cancel_button);

        v = findViewById(R.id.game_download_stage_six);
        layout = (ViewGroup) v;
        insButton = layout.findViewById(R.id.download_dialog_confirm_button);
    }
}
