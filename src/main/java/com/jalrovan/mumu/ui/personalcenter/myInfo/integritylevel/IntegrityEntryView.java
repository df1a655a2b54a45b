/*
 * One tappable row for a single verification type: icon, title and a checked or unchecked marker.
 * updateEntry is the single dispatch point for both uses: flag 1 fills the title and marker from
 * the owner's permission flag, and flag 0, sent by EntryClickListener on a tap, opens the screen
 * where that step is done. The constructor calls updateEntry(1) once, so the row is filled as soon
 * as it is built.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class IntegrityEntryView  extends BaseView{

    /**
     * Holds the permission flags this row reads when it sets its marker.
     */
    final IntegrityEntriesView owner;
    private IntegrityEntry entry;
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView checkedView;
    private TextView uncheckedView;

    public IntegrityEntryView(IntegrityEntriesView owner, Context ctx, IntegrityEntry entry)
    {
        super(ctx);
        this.owner = owner;
        this.entry = entry;
        setLayout(R.layout.integrity_pannel);
        RelativeLayout relativeLayout = (RelativeLayout)getContentView();
        iconView = (ImageView)(relativeLayout.findViewById(R.id.iv_item_img));
        titleView = (TextView)(relativeLayout.findViewById(R.id.tv_item_title));
        subtitleView = (TextView)(relativeLayout.findViewById(R.id.item_note));
        checkedView = (TextView)(relativeLayout.findViewById(R.id.tv_item_flag_true));
        uncheckedView = (TextView)(relativeLayout.findViewById(R.id.tv_item_flag_false));

        iconView.setImageResource(entry.iconRes);
        // The whole row is the click target, not just the icon or text.
        relativeLayout.setOnClickListener(new EntryClickListener(this));
        updateEntry(1);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Exactly one of the two markers is visible; the other is GONE so it takes no space.
     */
    public void setVerified(boolean flag) {
        checkedView.setVisibility(flag ? View.VISIBLE : View.GONE);
        uncheckedView.setVisibility(!flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Any flag other than 0 or 1 does nothing. With flag 1 each case sets title and marker, then
     * returns; with flag 0 it only navigates and reaches break.
     */
    public void updateEntry(int flag) {
        switch(entry.type) {
            // UP_HEAD, UP_PHOTO and UP_INFO all open the same profile screen; only video, ID and
            // phone have screens of their own.
            case UP_HEAD:

                if (flag == 0) {
                    //点击事件
                    ActivityNavigator.openMyInfo(context);
                    }
                if (flag == 1)
                {
                    //判断
                    setTitle("上传真实头像");
                    this.setVerified(this.owner.avatarPermitted);
                    return;
            }

                break;
            case UP_PHOTO:

                if (flag == 0)
                {
                    ActivityNavigator.openMyInfo(context);
                }
                if (flag == 1)
                {
                    //判断
                    setTitle("相册上传3张真人照");
                    this.setVerified(this.owner.photoPermitted);
                    return;
                }
                break;
            case UP_INFO:
                if(flag == 0){
                    ActivityNavigator.openMyInfo(context);
                }
                if (flag == 1)
                {
                    //判断
                    setTitle("完善个人资料\"必填\"项");
                    this.setVerified(this.owner.infoPermitted);
                    return;
                }
                break;
            case UP_VIDEO:
                if(flag == 0){
                    // Passes the current user's id and video status from the center module's user
                    // info, read at tap time.
                    ActivityNavigator.openVideoAuthenticate(
                            context, ModuleHub.getCenterModule().getUserInfo().getuId(), ModuleHub.getCenterModule().getUserInfo().getVideoStatus());
                }
                if (flag == 1)
                {
                    //判断
                    setTitle("通过视频认证");
                    this.setVerified(this.owner.videoPermitted);
                    return;
                }
                break;
            case UP_ID:
                if(flag == 0){
                    ActivityNavigator.openIdAuthenticate(context);
                }
                if (flag == 1)
                {
                    //判断
                    setTitle("通过身份认证");
                    this.setVerified(this.owner.idPermitted);
                    return;
                }
                break;
            case UP_PHONE:
                if(flag == 0){
                    ActivityNavigator.openPhoneAuth(context);
                }
                if (flag == 1)
                {
                    //判断
                    setTitle("通过手机认证");
                    this.setVerified(this.owner.phonePermitted);
                    return;
                }
                break;
        }
    }

}
