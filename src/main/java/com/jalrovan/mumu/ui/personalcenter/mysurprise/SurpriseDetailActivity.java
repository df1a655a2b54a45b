package com.jalrovan.mumu.ui.personalcenter.mysurprise;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.surprise.AwardWinner;
import com.jalrovan.mumu.module.center.surprise.SurpriseResult;
import com.jalrovan.mumu.ui.personalcenter.mysurprise.item.LogisticsItemView;
import com.jalrovan.mumu.ui.personalcenter.mysurprise.item.PrizeItemView;
import com.jalrovan.mumu.ui.personalcenter.mysurprise.item.TopupItemView;

/**
 * One surprise (extra "id"): who won it in which game, and the prize's own panel to receive it:
 * type 1 a virtual prize, 2 a parcel to send, 3 a phone top-up.
 */
public class SurpriseDetailActivity extends BaseActivity implements ResultListener {

    private long surpriseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_mysurprise_detail_activity);
        showBackButton(R.id.back_view);
        setTitleText("惊喜详情");
        surpriseId = getIntent().getLongExtra("id", 0);
        ModuleHub.getCenterModule().loadSurpriseDetail(this, surpriseId);
    }

    @Override
    public void onResult(Response response) {
        if (!response.isSuccess()) {
            ToastUtils.showText("请求失败");
            return;
        }
        SurpriseResult result = (SurpriseResult) response.getData();
        AwardWinner winner = result.getSurInfo();
        ModuleHub.getZoneModule().loadImage((ImageView) findViewById(R.id.surprise_avatar), winner.getAvatar());
        ((TextView) findViewById(R.id.surprise_name)).setText(winner.getNickname() + " 在" + winner.getGameName()
                + "中为你赢得了" + winner.getAwardName());
        ((TextView) findViewById(R.id.surprise_time)).setText(winner.getTm());
        BaseView panel;
        switch (result.getAwardInfo().getType()) {
            case 2:
                panel = new LogisticsItemView(this, result, surpriseId);
                break;
            case 3:
                panel = new TopupItemView(this, result, surpriseId);
                break;
            default:
                panel = new PrizeItemView(this, result, surpriseId);
                break;
        }
        LinearLayout container = (LinearLayout) findViewById(R.id.surprise_panel);
        container.removeAllViews();
        container.addView(panel.getContentView());
    }
}
