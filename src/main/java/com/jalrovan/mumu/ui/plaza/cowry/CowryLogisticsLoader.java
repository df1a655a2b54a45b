package com.jalrovan.mumu.ui.plaza.cowry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 贝壳商城物流跟踪页面获取物流跟踪控制类
 *
 */
class CowryLogisticsLoader implements Runnable {
    /** 页面统一访问入口Activity */
    final CowryLogisticsAct logisticsAct;

    CowryLogisticsLoader(CowryLogisticsAct act){
        logisticsAct = act;
    }

    /**
     * 获取网络物流跟踪函数
     */
    @Override
    public void run() {
        // Runs off the UI thread; only a message to the handler moves parsing back to the screen's
        // thread.
        try {
            String urlString = logisticsAct.url;
            URL url = new URL(urlString);
            InputStream is = url.openStream();
            byte[] b = new byte[1024];
            int n;
            // A fresh buffer is made per run, so an earlier load's text is not carried over.
            logisticsAct.htmlBuffer = new StringBuffer();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while((n=is.read(b))!=-1){
                // Bytes are gathered whole and decoded once with the platform charset, so a
                // multi-byte character split across two 1024-byte reads stays intact.
                bos.write(b, 0, n);
            }
            logisticsAct.htmlBuffer.append(bos.toString());
            is.close();
            // Sent only after the whole stream is read; on an IOException nothing is sent and
            // parsing never runs.
            logisticsAct.handler.sendEmptyMessage(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
