/*
 * Builds the profile header for a UserDetail and drives its actions according to a mode value. The
 * constructor looks up the views, wires clicks by mode and fills the views through showProfile,
 * which can be called again with another user. When the avatar is clickable, a tap opens a
 * single-image picker; the chosen file comes back to onImageSelected and goes through
 * uploadAvatar, AvatarUploadCallback and AvatarProfileCallback, which reloads the avatar view. The
 * pursue button's click checks a privilege, then sends a request whose reply PursueCallback
 * reports.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.baseui.AutoSizeImageView;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.ProfileOptions;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.privilege.PrivilegeType;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.third.photoutils.ImageCallback;
import com.jalrovan.mumu.ui.utils.PhotoPicker;
import com.jalrovan.mumu.ui.utils.PickMode;

public class MyInfoPanel extends BaseView implements View.OnClickListener, ImageCallback {
    private UserDetail user;
    /**
     * Display mode: 1 makes the avatar tappable and hides the distance; 2 shows distance and login
     * time, hides the photoEmpty view and may offer the pursue button.
     */
    private int mode;

    /**
     * Not private: AvatarProfileCallback reaches it through AvatarUploadCallback to load the new
     * avatar.
     */
    AutoSizeImageView avatarView;
    private View pursueView;

    private TextView certifyText;
    private TextView sexAgeText;
    private TextView tagText;
    private TextView distanceText;
    private TextView loginTimeText;
    private TextView infoText;

    public MyInfoPanel(Context context, UserDetail user, int mode) {
        super(context);
        this.user = user;
        this.mode = mode;
        // The order matters: bindListeners and showProfile read the view fields that initViews
        // fills.
        setLayout(R.layout.ly_detailinfo_panel);
        initViews();
        bindListeners();
        showProfile(user);
    }

    @Override
    public void onImageSelected(String... strings) {
        // Only the first selected path is used; the single-pick launch in onClick leads here.
        Log.d("TAG", strings[0]);
        uploadAvatar(strings[0]);
    }


    private void uploadAvatar(String filePath) {
        LoadingDialog.show(getContext(), "设置中");
        // The loading dialog opened here is closed by AvatarUploadCallback if the upload fails.
        ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.avatar_big.toString(), filePath, null, new AvatarUploadCallback(this));
    }

    /**
     * Joins province, city and area. Fewer than three arguments or an empty province gives an
     * empty string. When the city is longer than 2 characters the area is added: a 3-character
     * city that differs from the province gives province+city+area. A city of 2 or fewer
     * characters gives province+city, with the area dropped.
     */
    private String joinAddress(String... address) {
        int dBack = 2;
        String temp = "";
        if (address == null || address.length < 3)
            return temp;
        if (address[0].equals(""))
            return temp;
        String mA = address[0];
        String mB = address[1].equals("") ? "" : address[1];
        String mC = address[2].equals("") ? "" : address[2];
        // the city is left out when it repeats the province
        if (address[1].length() > dBack) {
            if (address[0].equals(address[1]))
                return mA + mC;
            return mA + mB + mC;
        }
        return mA + mB;
    }

    private void bindListeners() {
        if (mode == 1) {
            this.avatarView.setOnClickListener(this);
        }
        // The pursue button is made visible only in mode 2 when the current user has sex 1, the
        // viewed user has sex 2, and the current user's pursuer is not this user.
        if (ModuleHub.getCenterModule().getCurrentUser().getSex() == 1 && this.mode == 2 && this.user.getSex() == 2 && ModuleHub.getCenterModule().getCurrentUser().getPursuer().getuId() != this.user.getuId()) {
            this.pursueView.setVisibility(0);
            this.pursueView.setOnClickListener(this);
        }
    }

    public void showProfile(UserDetail person) {
        user = person;
        this.avatarView.registerPreDrawListener();
        ModuleHub.getCenterModule().loadImage(avatarView, person.getIcon(), 500);

        this.certifyText.setText("认证等级Lv" + person.getCertify_level());
        if (person.getSex() == 1) {
            this.sexAgeText.setBackgroundResource(R.drawable.source_tag_man);
            this.sexAgeText.setText("男 " + person.getAge());
        } else {
            this.sexAgeText.setBackgroundResource(R.drawable.source_tag_woman);
            this.sexAgeText.setText("女 " + person.getAge());
        }
        // An empty tag hides the label; any other tag is shown as it is.
        if ("".equals(person.getTag())) {
            this.tagText.setVisibility(View.GONE);
        } else {
            tagText.setVisibility(View.VISIBLE);
            this.tagText.setText("".equals(person.getTag()) ? "我为自己带盐" : person.getTag());
        }

        if (this.mode == 2) {
            this.distanceText.setText("距离你" + LocationMgr.formatDistance(person.getLng(), person.getLat()));
            // The login time is written only when getOnline is not 1; otherwise the label keeps
            // the text it already had.
            if (person.getOnline() != 1) {
                this.loginTimeText.setTextColor(context.getResources().getColor(R.color.txt_desc_color));
                this.loginTimeText.setText(person.getLogintime() + "登录过");
            }
            findViewById(R.id.photoEmpty).setVisibility(View.GONE);
        } else
            this.distanceText.setVisibility(View.INVISIBLE);
        // infoText joins three optional parts: the address (empty when there is no province), the
        // star sign and the job. A star of 0 adds nothing; star n reads zodiacSigns[n - 1], so
        // star 1 reads the first entry.
        String address =  "".equals(person.getProvince()) ? "" : "我来自" + joinAddress(person.getProvince(), person.getCity(), person.getArea());
        String star = person.getStar() == 0 ? "" : "，" + ProfileOptions.zodiacSigns[person.getStar() - 1];
        String job =  "".equals(person.getJob()) ? "" : "，职业是" +  person.getJob();
        this.infoText.setText(String.format("%s%s%s", address, star, job));
    }


    public void initViews() {
        avatarView = (AutoSizeImageView) findViewById(R.id.ui_avatar);
        certifyText = (TextView) findViewById(R.id.realverText);
        sexAgeText = (TextView) findViewById(R.id.sexRlayout);
        tagText = (TextView) findViewById(R.id.summaryText);
        distanceText = (TextView) findViewById(R.id.distanceText);
        loginTimeText = (TextView) findViewById(R.id.lastactiveText);
        infoText = (TextView) findViewById(R.id.freeText);
        pursueView = findViewById(R.id.ui_addlf);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ui_avatar:
                PhotoPicker.pickWithMode(getContext(), PickMode.singlepick, this);
                break;
            case R.id.ui_addlf:
                // The check is given the viewed user's nickname. Only when it passes is the
                // loading dialog opened, and PursueCallback closes it when chaseGirl replies.
                if (ModuleHub.getSecurityModule().checkPrivilege(PrivilegeType.pri_pursue, this.user.getNickName())) {
                    LoadingDialog.show(getContext(), "请稍等");
                    ModuleHub.getCenterModule().chaseGirl(new PursueCallback(this), this.user.getuId());
                }
                break;
        }
    }
}
