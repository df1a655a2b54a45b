/*
 * Shows one reward ticket from an EverydayInfo, using its joined item names as the title and its
 * image as the icon. The close button dismisses the dialog. The confirm button dismisses it and
 * opens the flight hall through ActivityNavigator. info and context must be set before the content
 * view is created, because initViews reads info at that point.
 */
package com.jalrovan.mumu.module.center.everyday;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class ShowTicketDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {


    TextView titleText;
    TextView confirmButton;
    ImageView closeButton;
    ImageView iconView;

    Context context;
    EverydayInfo info;

    public ShowTicketDialog() {
        setContent(R.layout.module_center_everyday_ticket, this);
    }

    public void initViews() {

        closeButton = (ImageView) findChildView(R.id.every_day_close);

        titleText = (TextView) findChildView(R.id.every_day_tkt_name);
        // getItemNames already drops the final newline; trim also removes any surrounding
        // whitespace.
        titleText.setText(info.getItemNames().trim());

        confirmButton = (TextView) findChildView(R.id.every_day_tkt_action);
        iconView = (ImageView) findChildView(R.id.every_day_tkt_photo);
        ModuleHub.getZoneModule().loadImage(iconView, info.getImg());

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onContentViewCreated(View v) {
        setAnimStyle(R.style.dialog_center_everyday_tkt);
        initViews();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.every_day_close) {
            dismiss();
        } else if (v.getId() == R.id.every_day_tkt_action) {
            dismiss();
            // Dismisses first, then navigates using the stored context.
            ActivityNavigator.openFlightHall(context);
        }
    }
}
