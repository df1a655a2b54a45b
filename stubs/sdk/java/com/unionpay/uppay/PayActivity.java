// Stand-in for the UnionPay payment plug-in's pay screen (billing service, not rebuilt): finishes at once with the answer UPPayAssistEx gives, "cancel" unless a test set another.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.unionpay.UPPayAssistEx;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.takeResult()));
        finish();
    }
}
