/*
 * Click handler for one menu row: three menu types open dedicated screens, and every other type
 * launches its item's target activity.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.baseui.buttom.share.ShareManager;
import com.jalrovan.mumu.module.baseui.buttom.share.ShareType;
import com.jalrovan.mumu.ui.integralwall.WallType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class MenuItemClickListener implements View.OnClickListener {
    final MenuItemView owner;

    private final MenuItem item;

    private final Context ctx;

    MenuItemClickListener(MenuItemView enclosing, MenuItem menuItem, Context context) {
        owner = enclosing;
        item = menuItem;
        ctx = context;
    }

    /**
     * MAKEMONEY, MYSHARE and MYSTAR are checked first, so the targetActivity stored on those items
     * is never launched; for MYSHARE, this is why its CowryMainAct target has no effect.
     */
    @Override
    public void onClick(View v) {
        if (item.type == MenuType.MAKEMONEY) {
            ActivityNavigator.openIntegralWall(owner.getContext(),
                    WallType.Self_Play);
        } else if (item.type == MenuType.MYSHARE) {
            ShareManager.getInstance()
                    .showShareDialog(owner.getContext(), ShareType.SHARE_APP);
        } else if (item.type == MenuType.MYSTAR) {
            ActivityNavigator.requestAuthStatus(owner.getContext());
        } else {
            // Starting an explicit intent throws when the target class is not a declared activity;
            // the exception is only logged, so such a click does nothing.
            try {
                Intent intent = new Intent();
                intent.setClass(ctx, owner.item.targetActivity);
                ctx.startActivity(intent);
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
    }
}
