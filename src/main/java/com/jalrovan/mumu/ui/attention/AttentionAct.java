/*
 * Activity that runs only the base activity setup and adds no layout or state.
 */
package com.jalrovan.mumu.ui.attention;

import android.os.Bundle;

import com.jalrovan.mumu.module.baseui.BaseActivity;

public class AttentionAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
