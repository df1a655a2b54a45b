package com.jalrovan.mumu.ui.personalcenter.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

/**
 * The reasons to report for: the one tapped is checked, becomes the report's content and lets it
 * be sent.
 */
public class ReportAdapter extends BaseListAdapter {
    final PersonalReportActivity activity;

    public ReportAdapter(PersonalReportActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) convertView = inflate(R.layout.choice_item);
        final String reason = (String) getItem(position);
        CheckedTextView row = (CheckedTextView) convertView;
        row.setText(reason);
        row.setChecked(reason.equals(activity.reportContent));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.reportContent = reason;
                activity.submitButton.setEnabled(true);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
