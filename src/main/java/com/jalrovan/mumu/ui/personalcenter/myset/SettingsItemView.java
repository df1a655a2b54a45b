/*
 * One row of the contact/feedback list. The constructor inflates the row, wires its click listener
 * and calls performAction(1) to set the title, value and icons for the entry type. A later click
 * calls performAction(0), which acts on the value shown. The phone, email and QQ values come from
 * the message module's common config.
 */
package com.jalrovan.mumu.ui.personalcenter.myset;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;

public class SettingsItemView extends BaseView {

    private SettingsEntry entry;
    private RelativeLayout root;
    private TextView titleText, valueText;
    private ImageView arrow, badge;
	final SettingsListPanel panel;

    public SettingsItemView(SettingsListPanel panel, Context context, SettingsEntry entry) {
        super(context);
		this.panel=panel;
        this.entry = entry;
        setLayout(R.layout.center_main_pannelthree_item_ext);

        root = (RelativeLayout) getContentView();
        titleText = (TextView) root.findViewById(R.id.title);
        valueText = (TextView) root.findViewById(R.id.value);
        arrow = (ImageView) root.findViewById(R.id.arrow);
        badge = (ImageView) root.findViewById(R.id.badge);
        root.setOnClickListener(new SettingsItemClickListener(this));
        // Must run after the views are found, because mode 1 writes to them.
        performAction(1);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setValue(String value) {
        valueText.setText(value);
    }

    public String getValue() {
        return valueText.getText().toString();
    }

    // mode 0 handles a click on the item, mode 1 fills in its title and value
    public void performAction(int mode) {
        if (entry.type == FeedbackType.OPINION) {
            if (mode == 0) {
                context.startActivity(new Intent(context, UsersSuggestAct.class));
            } else if (mode == 1) {
                setTitle("意见反馈");
                badge.setVisibility(View.INVISIBLE);
                arrow.setImageResource(R.drawable.settings_arrow);
            }
        } else if (entry.type == FeedbackType.CUSTOMER) {
            if (mode == 0) {
                // Hyphens are removed before dialing, so a shown value of 12-34 becomes tel:1234.
                String phone, numbers[] = getValue().split("-");
                phone = "";
                for (String v : numbers) {
                    phone = phone + v;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (mode == 1) {
                setTitle("客服热线");
                // The config default is empty, so an unset number shows a blank value, and a click
                // dials tel: with nothing after it.
                setValue(ModuleHub.getMessageModule().getConfig("common", "company_tel", ""));
                badge.setVisibility(View.GONE);
                arrow.setVisibility(View.INVISIBLE);
            }
        } else if (entry.type == FeedbackType.EMAIL) {
            // Email rows have no click action; mode 0 falls through and does nothing.
            if (mode == 1) {
                setTitle("客服邮箱");
                setValue(ModuleHub.getMessageModule().getConfig("common", "company_email", ""));
                badge.setVisibility(View.GONE);
                arrow.setVisibility(View.INVISIBLE);
            }
        } else if (entry.type == FeedbackType.QQ) {
            if (mode == 0) {
                // startActivity throws if no app handles the QQ chat link, and the catch then
                // shows a toast pointing to the phone line.
                try {
                    String urlStr = "mqqwpa://im/chat?chat_type=wpa&uin=" + getValue();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)));
                } catch (Exception e) {
                    Toast.makeText(context, "QQ客服出错请使用电话客服", Toast.LENGTH_SHORT).show();
                }
            } else if (mode == 1) {   
                setTitle("客服QQ");
                setValue(ModuleHub.getMessageModule().getConfig("common", "company_qq", ""));
                badge.setVisibility(View.GONE);
                arrow.setVisibility(View.INVISIBLE);
                // The whole QQ row is hidden, though its value is still loaded.
                root.setVisibility(View.GONE);
            }
        }
    }
}
