/*
 * Builds one row of the personal-center menu from a MenuItem and fills its title, subtitle, badge
 * and extras from the owning MenuPanel's current user. The constructor inflates the row, attaches
 * a MenuItemClickListener to the whole row and calls bindItem once. MenuPanel.refreshItemStatus
 * later calls bindItem again on each existing row, so bindItem must be repeatable without piling
 * up views. Each badge is either hidden or handed to the settings module's unread-badge logic for
 * a matching tab type.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.unread.UnreadTabType;

public class MenuItemView extends BaseView {

    /**
     * Panel whose user field bindItem reads; that field must be set before this view is built,
     * which MenuPanel.refreshUser does before buildMenu.
     */
    final MenuPanel owner;
    private TextView titleView;
    private TextView subtitleView;
    private BadgeView badgeView;
    private ImageView iconView;
    MenuItem item;
    /**
     * Found lazily on the first MYSTAR bind and reused afterwards.
     */
    private LinearLayout honestyContainer;

    public MenuItemView(MenuPanel menuPanel, Context context, MenuItem itm) {
        super(context);
        this.owner = menuPanel;
        item = itm;

        setLayout(R.layout.grid_item_personal_info);

        // The row layout's root is expected to be a RelativeLayout; the icon, text and badge
        // lookups go through it.
        RelativeLayout layout = (RelativeLayout) getContentView();
        iconView = (ImageView) layout.findViewById(R.id.userinfo_item_icon);
        titleView = (TextView) layout
                .findViewById(R.id.userinfo_item_title);
        subtitleView = (TextView) layout
                .findViewById(R.id.userinfo_item_suggest);
        badgeView = (BadgeView) layout.findViewById(R.id.badge);

        iconView.setImageResource(itm.iconRes);
        // The listener sits on the whole row, not just the icon, so a tap anywhere in the row
        // navigates.
        layout.setOnClickListener(new MenuItemClickListener(this, itm, context));

        // bindItem runs last because it writes into the text and badge views found above.
        bindItem();
    }

    public void setSubtitle(String text) {
        subtitleView.setText(text);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    /**
     * Fills the row according to item.type, with a case for every MenuType constant; cases that
     * never call setSubtitle leave whatever text the layout already holds.
     */
    public void bindItem() {
        switch (item.type) {
            case MYWALLET: {// 我的钱包
                setTitle("我的钱包");
                // Shows the gold coin count with a coin suffix; for example, 350 gives "350金币".
                setSubtitle(String.valueOf(owner.user.getGoldcoin())
                        + "金币");
                ModuleHub.getSettingsModule().showUnreadBadge(UnreadTabType.wallet, badgeView);
                break;
            }
            case CHOOSEGIRL: {// 选择女神
                setTitle("追女神");
                badgeView.setVisibility(View.GONE);

                break;
            }
            case MYWOOR: {// 我的追求者
                setTitle("我的追求者");
                setSubtitle("看看谁喜欢了我");
                badgeView.setVisibility(View.GONE);

                break;
            }
            case MYGIFT: {// 我的礼物
                setTitle("我的礼物");
                setSubtitle("送物表真情");
                ModuleHub.getSettingsModule().showUnreadBadge(UnreadTabType.gift, badgeView);

                break;
            }
            case GOODSSHOP: {// 道具商城
                setTitle("道具商城");
                setSubtitle("泡妞道具大全");
                badgeView.setVisibility(View.GONE);

                break;
            }
            case MAKEMONEY: {// 赚钱中心
                setTitle("赚钱中心");
                // Only users whose sex value is 1 get a subtitle; all others get an empty one.
                setSubtitle(owner.user.getSex() == 1 ? "努力赚钱让女神衣食无忧" : "");
                badgeView.setVisibility(View.GONE);

                break;
            }
            case MYLUCK: {// 我的幸运值
                setTitle("幸运值");
                setSubtitle(String.valueOf(owner.user.getLuck())
                        + "点 ");
                ModuleHub.getSettingsModule().showUnreadBadge(UnreadTabType.lucky, badgeView);
                break;
            }
            case MYINFO: {// 个人资料
                setTitle("个人资料");
                // The completion number comes from the center module; for example, 80 gives "资料完善度
                // 80%".
                setSubtitle("资料完善度 "
                        + String.valueOf(ModuleHub.getCenterModule()
                        .getCompletion()) + "%");
                badgeView.setVisibility(View.GONE);

                break;
            }
            case MYALBUM: {// 相册
                setTitle("相册");
                setSubtitle("上传三张照片,系统推荐度更高");
                badgeView.setVisibility(View.GONE);

                break;
            }
            case SETTINGS: {// 设置
                setTitle("账号与设置");
                badgeView.setVisibility(View.GONE);

                break;
            }
            case MYVISITOR: {// 谁看过我
                setTitle("谁看过我");
                ModuleHub.getSettingsModule().showUnreadBadge(UnreadTabType.visit, badgeView);
                break;
            }
            case MYFANS: {// 关注/粉丝
                setTitle("关注/粉丝");
                ModuleHub.getSettingsModule().showUnreadBadge(UnreadTabType.fans, badgeView);
                // Joins the following and followed counts; for example, 12 and 30 give "12人/30人".
                setSubtitle(owner.user.getFollowing() + "人/"
                        + owner.user.getFollowed() + "人");
                break;
            }
            case MYACCOUNT: {// 我的慕慕账号
                setTitle("我的慕慕账号");
                ModuleHub.getSettingsModule().showUnreadBadge(UnreadTabType.account, badgeView);
                break;
            }
            case MYADDRESS: {// 奖品收货地址
                setTitle("奖品收货地址");
                badgeView.setVisibility(View.GONE);

                break;
            }
            case MYCOWRY: {// 我的奖品
                setTitle("我的奖品");
                badgeView.setVisibility(View.GONE);

                ModuleHub.getSettingsModule().showUnreadBadge(UnreadTabType.myaward, badgeView);
                break;
            }
            case MYSTAR: {// 我的诚信星级
                setTitle("诚信星级");
                badgeView.setVisibility(View.GONE);

                if (honestyContainer == null)
                    honestyContainer = (LinearLayout) findViewById(R.id.honesty_container);
                // Cleared on every bind because bindItem can run again on refresh; without this,
                // the star icons would be added a second time.
                honestyContainer.removeAllViews();
                final int honesty_level = owner.user.getHonesty_level();
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewUtils.dpToPx(15), ViewUtils.dpToPx(15));
                // Level 0 shows one can-be-certified icon. A level n of 1 or more shows n
                // certified icons, so 3 gives three 15dp icons. Negative levels show none.
                if (honesty_level == 0) {
                    ImageView imageView = new ImageView(context);
                    imageView
                            .setImageResource(R.drawable.can_be_certified_icon);
                    imageView.setLayoutParams(layoutParams);
                    honestyContainer.addView(imageView);
                } else if (honesty_level >= 1) {
                    for (int i = 0; i < honesty_level; i++) {
                        ImageView imageView = new ImageView(context);
                        // setMargins takes pixels, so the gap of 3 between stars does not scale
                        // with density, unlike the 15dp icon size.
                        layoutParams.setMargins(0, 0, 3, 0);
                        imageView.setImageResource(R.drawable.is_certified_icon);
                        imageView.setLayoutParams(layoutParams);
                        honestyContainer.addView(imageView);
                    }
                }
                break;
            }
            case MYSHARE: {
                setTitle("邀请好友");
                badgeView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
