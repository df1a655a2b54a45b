/*
 * Report screen: reads the report type and target id from the intent, lists the configured report
 * reasons, and hands submitting to SubmitClickListener.
 */
package com.jalrovan.mumu.ui.personalcenter.info;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.center.ReportConfig;

import java.util.Arrays;

public class PersonalReportActivity extends BaseActivity {

    private ListView reasonList;
    View submitButton;

    /**
     * Package-private, so ReportAdapter and SubmitClickListener in this package can read and set
     * the report state. Type and id default to 0 when the extra is missing.
     */
    int reportType;
    long reportedId;
    String reportContent = "";

    private void initViews() {
        reasonList = (ListView) findViewById(R.id.report_reason);
        ReportAdapter adapter = new ReportAdapter(this, this, Arrays.asList(ReportConfig.reportReasons));
        reasonList.setAdapter(adapter);
        submitButton = findViewById(R.id.btn_report);
        // Submit starts disabled; nothing in this class enables it.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportType = getIntent().getIntExtra("type", 0);
        reportedId = getIntent().getLongExtra("id", 0);

        setContentView(R.layout.activity_report);
        initTitle(R.id.title, "举报");
        initViews();
    }
}
