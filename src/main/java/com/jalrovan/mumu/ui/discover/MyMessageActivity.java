/*
 * Shows the current user's own published nearby message: their card, a one-line summary of the
 * audience filter, the hours until it expires, and a grid of viewers. The UserInfo arrives as the
 * discoverPerson intent extra. Without it, only the viewer request runs. The getLocateViews and
 * closeLocateTag results go to listeners that receive this activity and can reach its
 * package-visible countText, gridView and adapter.
 */
package com.jalrovan.mumu.ui.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.NonScrollGridView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.discover.adapter.PhotoAdapter;
import com.jalrovan.mumu.ui.utils.DateUtils;

public class MyMessageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout cardContainer;
    TextView countText;
    private TextView expireText;
    private TextView filterText; // 不限
    NonScrollGridView gridView;
    /**
     * Created with null data before any viewer response has arrived.
     */
    PhotoAdapter adapter;
    private TextView closeButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_button:
                // Shows a loading dialog, then asks the contact module to close the tag. The
                // result goes to MyMessageRefreshListener.
                LoadingDialog.show(this, "关闭中...");
                ModuleHub.getContactModule().closeLocateTag(new MyMessageRefreshListener(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);

        setTitleText("我的消息");
        showBackButton(R.id.order_btn_back);

        cardContainer = (LinearLayout) findViewById(R.id.card_container);
        gridView = (NonScrollGridView) findViewById(R.id.grid_view);
        closeButton = (TextView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        filterText = (TextView) findViewById(R.id.filter_text);
        expireText = (TextView) findViewById(R.id.expire_text);
        countText = (TextView) findViewById(R.id.count_text);

        adapter = new PhotoAdapter(this, null);
        gridView.setAdapter(adapter);

        UserInfo discoverPerson = (UserInfo) getIntent().getSerializableExtra("discoverPerson");

        if (null != discoverPerson) {
            UserItemView userItemView = new UserItemView(this, 1, discoverPerson);
            cardContainer.addView(userItemView.getContentView());

            // 基本要求
            if (discoverPerson.getLocalTag().hasFilter()) {
                String filterStr = "";
                // 范围
                if (discoverPerson.getLocalTag().getFilter().getRange() != 0
                        && discoverPerson.getLocalTag().getFilter().getRange() < 30000) {
                    filterStr += "附近" + discoverPerson.getLocalTag().getFilter().getRange() + "公里内";
                } else {
                    filterStr += "附近所有";
                }
                // 年龄
                if (discoverPerson.getLocalTag().getFilter().getMinAge() != 0) {

                    // The range step always writes text, so the 、 separator is always appended
                    // before the age phrase here.
                    filterStr = (filterStr.equals("")) ? filterStr : (filterStr + "、");
                    filterStr = filterStr
                            + ProfileOptions.formatAge(discoverPerson.getLocalTag().getFilter().getMinAge(),
                            discoverPerson.getLocalTag().getFilter().getMaxAge(), "") + "的";
                }
                // 认证要求
                if (discoverPerson.getLocalTag().getFilter().getCertifyIdcard() > 0
                        || discoverPerson.getLocalTag().getFilter().getCertifyPhone() > 0
                        || discoverPerson.getLocalTag().getFilter().getCertifyVideo() > 0) {
                    filterStr = filterStr + "认证";
                }
                // 性别要求
                if (discoverPerson.getLocalTag().getFilter().getGender() == 0) {
                    filterStr = filterStr + "用户";
                } else if (discoverPerson.getLocalTag().getFilter().getGender() == 1) {
                    filterStr = filterStr + "男生";
                } else {
                    filterStr = filterStr + "女生";
                }

                filterText.setText(filterStr);
            } else {
                filterText.setText("不限");
            }

            // 过期时间
            long expire = DateUtils.parseTime(discoverPerson.getLocalTag().getTimeout())
                    - ModuleHub.getAppModule().getServerTime();
            if (expire > 0) {
                int value = (int) Math.ceil(expire / 1000.0 / 60 / 60);
                expireText.setText(value + "小时后消失");
            } else {
                // A timeout at or before the current server time reads 已消失.
                expireText.setText("已消失");
            }

        }

        // Runs whether or not a discoverPerson extra was present.
        ModuleHub.getContactModule().getLocateViews(new MyMessageResponseListener(this), App.uid);
    }
}
