/*
 * Binds prize records (Notice) to rows of the prize list. Each row shows the prize image, name,
 * source and time, and then either a claim button or a status text, chosen by the record's type
 * and status. The claim button of a physical prize starts the address flow, and that of a recharge
 * prize starts the phone-number flow. Rows of waiting or finished records open the record's
 * logistics page through CowryRecordClickListener. Row views are cached in a CowryViewHolder
 * stored as the row's tag.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.account.Notice;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.ui.utils.DateUtils;

import java.util.List;

public class CowryAdapter extends BaseListAdapter {
    private LayoutInflater inflater;
    /**
     * Kept package-visible because CowryRechargeClickListener and CowryRecordClickListener read it
     * to start their pages.
     */
    Context context;

    public CowryAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Wraps the record id in a CowryRecordClickListener, so a tap on the row opens that record's
     * logistics page.
     */
    private void bindClick(View rowLayout, long id) {
        rowLayout.setOnClickListener(new CowryRecordClickListener(this, id));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CowryViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cowry_item, null);
            holder = new CowryViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.imageView_cowry_icon);
            holder.titleText = (TextView) convertView.findViewById(R.id.textView_cowry_title);
            holder.typeText = (TextView) convertView.findViewById(R.id.txt_get_type);
            holder.timeText = (TextView) convertView.findViewById(R.id.textView_time);
            holder.statusText = (TextView) convertView.findViewById(R.id.textView_cowry_status);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_row);
            holder.actionButton = (Button) convertView.findViewById(R.id.button_action);
            convertView.setTag(holder);
        } else {
            holder = (CowryViewHolder) convertView.getTag();
        }
        Notice notice = (Notice) getItem(position);
        ModuleHub.getZoneModule().displayImage(holder.iconView, notice.getImage());
        holder.titleText.setText(notice.getName());
        int from = notice.getFrom();
        // isVisible decides only whether the claim button is enabled; the branches below decide
        // whether it is visible.
        if (notice.isVisible()) {//领取按钮是否可用
            holder.actionButton.setEnabled(true);
        } else {
            holder.actionButton.setEnabled(false);
        }
        // The source label: 1 is game, 2 is treasure digging, 3 is lottery.
        if (from == 1) {
            holder.typeText.setText("游戏");
        } else if (from == 2) {
            holder.typeText.setText("挖宝");
        } else if (from == 3) {
            holder.typeText.setText("抽奖");
        }
        // A recycled row may still hold the click listener of the record it showed before, so it
        // is cleared here and bound again only by the branches below that open a record.
        holder.rowLayout.setOnClickListener(null);
        // Type 1 prizes are already in the wallet, so there is nothing to claim and the row keeps
        // the cleared click listener.
        if (notice.getType() == 1) {
            holder.actionButton.setVisibility(View.INVISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("已存入钱包");
        } else if (notice.getType() == 2) {
            // A status of 1 or lower means unclaimed, so the button starts the address flow.
            if (notice.getStatus() <= 1) {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.actionButton.setOnClickListener(new CowryLogisticsClickListener(this, notice));
            } else if (notice.getStatus() == 2) {
                holder.statusText.setText("等待发货");
                holder.statusText.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.INVISIBLE);
                bindClick(holder.rowLayout, notice.getId());
            } else if(notice.getStatus() >= 3){
                holder.actionButton.setVisibility(View.INVISIBLE);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("查看物流");
                holder.statusText.setTextColor(getResources().getColor(R.color.txt_cowry_logistics));
                bindClick(holder.rowLayout, notice.getId());
            }

        } else if (notice.getType() == 3) {
            if (notice.getStatus() <= 1) {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.actionButton.setOnClickListener(new CowryRechargeClickListener(this, notice));
            } else if (notice.getStatus() == 2) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.INVISIBLE);
                holder.statusText.setText("等待充值");
                bindClick(holder.rowLayout, notice.getId());
            } else if (notice.getStatus() >= 3) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.actionButton.setVisibility(View.INVISIBLE);
                holder.statusText.setText("已完成");
                bindClick(holder.rowLayout, notice.getId());
            }
        }else if (notice.getType()==4){
            holder.actionButton.setVisibility(View.INVISIBLE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText("已发放");
        }

        // Compares the text before the first space of the formatted record time with today's date
        // from the app module's clock, so formatDateTime must begin with the same date text that
        // formatDate produces. Records from today show only the time; older ones show a short date
        // and time.
        if (DateUtils.formatDateTime(DateUtils.parseTime(notice.getTime())).split(" ")[0].equals(
                DateUtils.formatDate(ModuleHub.getAppModule().getCurrentTime()))) {
            String today = DateUtils.formatTime(DateUtils.parseTime(notice.getTime()));
            holder.timeText.setText(today);
        } else {
            String timeString = DateUtils.formatShortDateTime(DateUtils.parseTime(notice.getTime()));
            holder.timeText.setText(timeString);
        }
        return convertView;
    }
}
