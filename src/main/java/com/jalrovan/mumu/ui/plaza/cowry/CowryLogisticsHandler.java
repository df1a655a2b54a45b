/*
 * Handler that passes control back to the logistics activity. Every message, whatever its what
 * code, calls parseHtml on the thread of the looper the handler was created on.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.os.Handler;
import android.os.Message;

/**
 * 贝壳商城物流跟谁页面Handler获取内容
 *
 */
class CowryLogisticsHandler extends Handler {

    /** 页面统一访问入口Activity */
    final CowryLogisticsAct logisticsAct;

    CowryLogisticsHandler(CowryLogisticsAct act){
        logisticsAct = act;
    }

    /**
     * 接受Handler发送过来的信息
     */
    @Override
    public void handleMessage(Message msg) {
        logisticsAct.parseHtml();
    }
}
