/*
 * Follow-up task that LoveRequestResultCallback queues after a successful request; it starts
 * LoveRequestActivity with the caller's load type as the "loadType" extra.
 */
package com.jalrovan.mumu.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalrovan.mumu.share.TaskCallback;
import com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest.LoveRequestActivity;

/**
 * "闺怨"_发起_发起请求结果_进入对应的activity.
 */
class LoveRequestOpenAction implements TaskCallback {
    private final Context context;
    private final int loadType;

    LoveRequestOpenAction(LoveRequestResultCallback outer, Context context, int loadType) {
        this.context = context;
        this.loadType = loadType;
    }

    @Override
    public void execute() {
        Intent intent = new Intent(context, LoveRequestActivity.class);
        intent.putExtra("loadType", loadType);
        context.startActivity(intent);

    }

}
