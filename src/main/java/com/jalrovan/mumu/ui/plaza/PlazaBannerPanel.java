/*
 * Top panel of the game plaza. It shows a cycling banner loaded from the discover module's "main"
 * focus list, plus an award entry with an unread badge and a link to self-play games. The
 * constructor inflates the layout and immediately requests the banner list. The reply arrives in
 * onResult, which gives image URLs and a click listener to the ImageCycleView. The hosting
 * fragment starts and stops cycling through getBannerView.
 */
package com.jalrovan.mumu.ui.plaza;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.ImageCycleView;
import com.jalrovan.mumu.module.events.BannerItem;
import com.jalrovan.mumu.module.events.BannerList;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;

/**
 * 游戏广场中显示的Banner图面板
 */
public class PlazaBannerPanel extends BaseView implements View.OnClickListener,
        ResultListener {
    private ImageCycleView bannerView;
    private RelativeLayout awardContainer;
    private LinearLayout awardLayout;
    private BadgeView badgeView;
    private Context panelContext;

    /**
     * 初始化视图
     *
     * @param context 上下文
     */
    public PlazaBannerPanel(Context context) {
        super(context);
        setLayout(R.layout.plaza_banner_panel);
        // Kept for the navigation calls in onClick.
        panelContext = context;
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        awardContainer = (RelativeLayout) findViewById(R.id.award_container);
        awardLayout = (LinearLayout) findViewById(R.id.to_self_game);
        badgeView = (BadgeView) findViewById(R.id.award_badge);
        bannerView = (ImageCycleView) findViewById(R.id.plaza_image_cycle);

        // The width fills the parent; the height comes from ViewUtils.getWidthRatio(0.35D) rather
        // than from the layout file.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ViewUtils.getWidthRatio(0.35D));
        bannerView.setLayoutParams(params);

        // Issued during construction with this panel as listener, so onResult can run any time
        // after the constructor returns.
        ModuleHub.getDiscoverModule().getFocusList("main", this);
        // Hands badgeView to the settings module under the event_awardlist unread type; this panel
        // never updates the badge itself.
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.event_awardlist, badgeView);
        // Both views route to onClick, which tells them apart by view id.
        awardContainer.setOnClickListener(this);
        awardLayout.setOnClickListener(this);
    }

    @Override
    public void onResult(Response res) {
        // On failure nothing changes, so the banner keeps whatever data it already had.
        if (res.isSuccess()) {
            ArrayList<BannerItem> banner = ((BannerList) res.getData()).getFocus();
            ArrayList<String> adList = new ArrayList<String>();
            // Index i of adList matches index i of banner, which PlazaBannerClickListener relies
            // on to find the tapped item.
            for (int i = 0; i < banner.size(); i++) {
                adList.add(banner.get(i).getPic());
            }
            bannerView.setData(adList, new PlazaBannerClickListener(this, banner));
        }
    }

    /**
     * Banner图
     *
     * @return bannerView
     */
    public ImageCycleView getBannerView() {
        return bannerView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.award_container:
                ActivityNavigator.openActionReward(panelContext);
                break;
            case R.id.to_self_game:
                ActivityNavigator.openSelfPlayGames(panelContext);
                break;
        }
    }
}
