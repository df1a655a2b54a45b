/*
 * Callback run after a recommendation action. It checks which server API the stored response came
 * from and switches the panel's like area or chat area to the matching done-state child view.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.share.TaskCallback;

class ChaseActionListener implements TaskCallback {
    final RecommendGoddessPanel.NoGoddessFragment panel;
    private final Response goddessInfo;

    ChaseActionListener(RecommendGoddessPanel.NoGoddessFragment nogoddessfragment, Response response)
    {
        panel = nogoddessfragment;
        goddessInfo = response;
    }

    @Override
    public void execute()
    {
        // A response from any other API leaves both areas unchanged.
        if(goddessInfo.getApi() == ServerApi.chaseGirl)
            panel.likeArea.showChild(R.id.tv_recommend_chase);
        else
        if(goddessInfo.getApi() == ServerApi.dissayHello)
            panel.chatArea.showChild(R.id.tv_recommend_chat);
    }
}
