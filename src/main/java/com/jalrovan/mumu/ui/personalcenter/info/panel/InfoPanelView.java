package com.jalrovan.mumu.ui.personalcenter.info.panel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.user.Require;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.ui.personalcenter.info.palset.PalHeightActivity;
import com.jalrovan.mumu.ui.personalcenter.info.palset.PalInterestActivity;

/**
 * What a user looks for in a partner: the height wanted and the kind of person. On my own panels
 * each row opens its editor.
 */
public class InfoPanelView extends BaseView {
    private final PanelType type;

    public InfoPanelView(final Context context, PanelType type, int mode) {
        super(context);
        this.type = type;
        setLayout(R.layout.info_panel_view);
        if (type != PanelType.other_panel) {
            setOnClick(R.id.info_panel_height_row, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PalHeightActivity.class));
                }
            });
            setOnClick(R.id.info_panel_interest_row, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PalInterestActivity.class));
                }
            });
        }
    }

    /** My own conditions, as I last saved them. */
    public void refresh() {
        setUserInfo(DataManager.getUserManager().getMyInfo());
    }

    public void refresh(UserInfo info) {
        setUserInfo(info);
    }

    public void setUserInfo(UserInfo info) {
        Require require = info.getRequire();
        int min = require.getMinheight(), max = require.getMaxheight();
        ((TextView) findViewById(R.id.info_panel_height)).setText(min <= 0 ? "不限" : max <= 0 || max >= 999 ? min + "cm以上" : min + "-" + max + "cm");
        ((TextView) findViewById(R.id.info_panel_interest)).setText(TextUtils.isEmpty(require.getNeedtag()) ? "不限" : require.getNeedtag());
    }
}
