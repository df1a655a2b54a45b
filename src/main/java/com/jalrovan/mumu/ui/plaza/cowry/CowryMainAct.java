/*
 * Hosts the prize center: a ViewPager with a physical-prize page and a virtual-prize page,
 * switched by a two-sided tab view, plus back and rule buttons in the title bar. onResume
 * refreshes the physical-prize page on every resume after the first, so the page is reloaded after
 * the user comes back from another screen. On destroy it clears CowryCompleteAct.extras.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.third.wheelcity.adapters.DiscoverPagerAdapter;
import com.jalrovan.mumu.ui.personalcenter.mycare.TableChangeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 贝壳中心
 */
public class CowryMainAct extends BaseActivity {

    private List pages;
    ViewPager pager;
    private CowryGoodsListFragment firstPage;
    private CowryVirtualListFragment secondPage;
    private boolean resumed;
    private TextView ruleText;
    private LinearLayout backButton;
    TableChangeView tabSwitch;

    private void initTitleBar() {
        backButton = (LinearLayout) findViewById(R.id.linearLayout_back);
        ruleText = (TextView) findViewById(R.id.txt_rule);
        setTransitionAnims(R.anim.left_in, R.anim.left_out);
        backButton.setOnClickListener(new CowryMainBackListener(this));
        ruleText.setOnClickListener(new CowryMainShareListener(this));
    }

    private void initTabs() {
        tabSwitch = (TableChangeView) findViewById(R.id.UserCenter_tableChangeView);
        tabSwitch.setLeftText("实物奖品").setRightText("虚拟奖品");
        tabSwitch.setListener(new CowryMainTabListener(this));

    }

    private void initPager() {
        pager = (ViewPager) findViewById(R.id.viewPager_cowry);
        pages = new ArrayList();
        secondPage = new CowryVirtualListFragment(this, R.layout.cowry_vitual_pager);
        firstPage = new CowryGoodsListFragment(this, R.layout.cowry_entity_pager);

        // Pages are added physical first, then virtual, matching the left and right tab labels.
        pages.add(firstPage.getPageView());
        pages.add(secondPage.getPageView());
        pager.setAdapter(new DiscoverPagerAdapter(pages));
        pager.setOnPageChangeListener(new CowryMainPageListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cowry_main_act);
        initTitleBar();
        initPager();
        initTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resumed = false;
        // Clears the shared "from" entry, so a completion page opened later outside the prize
        // center just finishes.
        CowryCompleteAct.extras.clear();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume, which comes right after onCreate, when the page has only
        // just been built.
        if (resumed) {
            firstPage.refresh();
        }
        resumed = true;
    }

}
