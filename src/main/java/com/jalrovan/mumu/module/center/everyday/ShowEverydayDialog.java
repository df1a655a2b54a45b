/*
 * Shows the seven-day check-in dialog, marks the current day and lets the user claim its reward.
 * showEveryday uses the static showing flag so only one instance is open at a time;
 * EverydayDismissListener clears that flag. When the content view is created, refreshDays paints
 * each cell from the EverydayInfo list and stores today's entry in claimed. The action button asks
 * the center module to grant the prize, with this dialog as the listener, and onResult dismisses
 * the dialog and, on success, fetches the login popup banners.
 */
package com.jalrovan.mumu.module.center.everyday;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.ui.utils.SpanTextBuilder;

import java.util.List;

public class ShowEverydayDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ResultListener, ViewClickCallback {

    /**
     * Static so it is shared across instances; it is true from showEveryday until the dialog is
     * dismissed.
     */
    static boolean showing = false;
    ImageView closeButton;
    TextView actionText;
    List items;
    Context context;

    /**
     * Today's entry, set by refreshDays when it reaches status 1; it stays null if no day has that
     * status.
     */
    EverydayInfo claimed;

    int[] dayCellIds = {
            R.id.every_day_1, R.id.every_day_2, R.id.every_day_3, R.id.every_day_4,
            R.id.every_day_5, R.id.every_day_6, R.id.every_day_7,
    };

    int[] dayMarkIds = {
            R.id.every_day_mark_1, R.id.every_day_mark_2, R.id.every_day_mark_3, R.id.every_day_mark_4,
            R.id.every_day_mark_5, R.id.every_day_mark_6, R.id.every_day_mark_7,
    };

    public ShowEverydayDialog() {
        setContent(R.layout.module_center_everyday_sign, this);
    }

    /**
     * Synchronized together with the static flag, so two quick calls open only one dialog; context
     * must be a FragmentActivity or the cast fails.
     */
    public static synchronized void showEveryday(Context context, List items) {
        if (!showing) {
            ShowEverydayDialog dialog = new ShowEverydayDialog();
            dialog.setDismissListener(new EverydayDismissListener());

            // 传参
            dialog.items = items;
            dialog.context = context;
            dialog.showIn((FragmentActivity) context);

            showing = true;
        }
    }

    public void initViews() {

        refreshDays();

        closeButton = (ImageView) findChildView(R.id.every_day_close);
        closeButton.setOnClickListener(this);

        actionText = (TextView) findChildView(R.id.every_day_action);
        actionText.setOnClickListener(this);

    }

    @Override
    public void onContentViewCreated(View v) {
        setAnimStyle(R.style.dialog_center_everyday_sign);
        setSize(1.0, 0.0);
        setCancelOnOutside(false);
        initViews();
    }

    @Override
    public void onResult(Response response) {
        if (response.isOk()) {
            dismiss();
            // The toast and the popup fetch run only when refreshDays found a current day.
            if (claimed != null) {
                ToastUtils.showText("领取成功");

                // 拉取登录弹窗活动并展示
                ModuleHub.getDiscoverModule().getFocusList("loginPopup", new EverydayClaimCallback(this));

            }
        } else {
            ToastUtils.showText("领取失败");
        }
    }

    public void refreshDays() {
        // Holds the status being drawn; once it becomes 2 it stays 2. Example: statuses 0,0,1,…
        // give blue, blue, then orange with a mark, and blue for days four to seven.
        int flag = 0;
        try {
            // Assumes items has at least seven entries; with fewer, the lookup throws and the
            // catch dismisses the dialog.
            for (int i = 0; i < 7; i++) {
                View current = findChildView(dayCellIds[i]);
                // 今天之后的格子不再读取状态
                flag = flag == 2 ? flag : ((EverydayInfo) items.get(i)).getStat();
                switch (flag) {
                    case 0:
                        current.setBackgroundResource(R.drawable.fill_cell_blue);
                        break;
                    // Today's cell gets its mark, orange text and background, and the header
                    // message is built from this day's info and item names in highlighted spans.
                    case 1:
                        findChildView(dayMarkIds[i]).setVisibility(View.VISIBLE);
                        ((TextView) current.findViewById(R.id.every_day_info)).setTextColor(Color.parseColor("#eb6d10"));
                        ((TextView) current.findViewById(R.id.every_day_items)).setTextColor(Color.parseColor("#eb6d10"));
                        current.setBackgroundResource(R.drawable.fill_cell_orange);

                        TextView messageText = (TextView) findChildView(R.id.every_day_message);
                        SpanTextBuilder builder = new SpanTextBuilder();
                        builder.clear();
                        builder.appendColored("今天是 ", null, null);
                        builder.appendColored(((EverydayInfo) items.get(i)).getInfo(), "#fdd202", null);
                        builder.appendColored(" ,可领取 ", null, null);
                        builder.appendColored(((EverydayInfo) items.get(i)).getItemNames().trim(), "#fdd202", null);

                        messageText.setText(builder.toSpannable());

                        claimed = (EverydayInfo) items.get(i);
                        flag = 2;
                        break;

                    // Status values other than 0, 1 and 2 leave the background unchanged, but the
                    // cell still gets its text and image.
                    case 2:
                        current.setBackgroundResource(R.drawable.fill_cell_blue);
                        break;
                }

                ((TextView) current.findViewById(R.id.every_day_info)).setText(((EverydayInfo) items.get(i)).getInfo());
                ((TextView) current.findViewById(R.id.every_day_items)).setText(((EverydayInfo) items.get(i)).getItemNames());
                ModuleHub.getZoneModule().loadImage(
                        (ImageView) current.findViewById(R.id.every_day_photo),
                        ((EverydayInfo) items.get(i)).getImg());

            }
        } catch (Exception e) {
            // Any failure while filling the cells closes the dialog instead of leaving it half
            // drawn.
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.every_day_close) {
            dismiss();
        } else if (v.getId() == R.id.every_day_action) {
            // This dialog is passed as the listener, so onResult handles the claim reply.
            ModuleHub.getCenterModule().gainEverydayPrize(this);
        }
    }
}
