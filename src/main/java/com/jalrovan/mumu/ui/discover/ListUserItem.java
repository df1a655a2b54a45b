/*
 * A square list row that shows one user's avatar, age, distance and certification badge. Each
 * constructor inflates the same layout. bind() fills cached child views from a UserInfo and wires
 * two click paths. The chat button reports a view of the user's location tag and opens their
 * message page. A tap on the whole row goes to UserItemAvatarClickListener.
 */
package com.jalrovan.mumu.ui.discover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.discover.UserInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.BaseRelativeLayout;

public class ListUserItem extends BaseRelativeLayout implements View.OnClickListener {

    /**
     * The user last passed to bind(). onClick reads it, so bind must run before any click.
     */
    private UserInfo person;

    /**
     * Pixel size passed to the avatar loader. Set it before bind() for it to take effect on that
     * bind.
     */
    public int avatarSize = 100;

    private ImageView avatar;
    private TextView ageText;
    private TextView distanceText;
    private ImageView chatButton;
    private ImageView verifyIcon;
    private ImageView levelIcon;

    @Override
    public void onClick(View v) {
        // Reports the view to the contact module first, then opens the other user's message page.
        // The cast requires the row to sit inside a BaseActivity.
        ModuleHub.getContactModule().viewLocateTag(null, person.getUid());
        ActivityNavigator.openOtherMessage((BaseActivity) getContext(), person);
    }

    public ListUserItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ListUserItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListUserItem(Context context) {
        super(context);
        init();
    }

    public void init() {
        inflateLayout(R.layout.list_user_item);
    }

    public void bind(UserInfo person) {
        this.person = person;

        // Each child view is looked up only while its field is still null, so a recycled row
        // rebinds without repeating findViewById.
        if (null == avatar)
            avatar = (ImageView) findViewById(R.id.user_avatar);
        if (null == verifyIcon)
            verifyIcon = (ImageView) findViewById(R.id.verify_icon);
        if (null == distanceText)
            distanceText = (TextView) findViewById(R.id.distance);
        if (null == ageText)
            ageText = (TextView) findViewById(R.id.age);
        if (null == chatButton)
            chatButton = (ImageView) findViewById(R.id.verify_icon);
        if (null == levelIcon)
            levelIcon = (ImageView) findViewById(R.id.level_icon);

        ModuleHub.getZoneModule().loadImage(avatar, person.getAvatar(), avatarSize);
        ageText.setText(person.getAge() + "岁");
        distanceText.setText(LocationMgr.formatDistance(person.getLng().doubleValue(),
                person.getLat().doubleValue()));
        // Level 0 hides the badge but keeps its space. Levels 1 and 2 get their own drawables, and
        // any other value falls back to the level-3 drawable.
        if (person.getCertifyLevel() == 0) {
            levelIcon.setVisibility(View.INVISIBLE);
        } else {
            levelIcon.setVisibility(View.VISIBLE);

            levelIcon.setImageResource(person.getCertifyLevel() == 1 ? R.drawable.approve_lev_1
                    : (person.getCertifyLevel() == 2 ? R.drawable.approve_lev_2
                            : R.drawable.approve_lev_3));
        }

        // GONE removes the icon and its space when the user has no local tag flag.
        if (!person.hasLocalTagFlag())
            verifyIcon.setVisibility(View.GONE);
        else
            verifyIcon.setVisibility(View.VISIBLE);

        chatButton.setOnClickListener(this);

        setOnClickListener(new UserItemAvatarClickListener(this, person));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                MeasureSpec.EXACTLY);
        // Passing the width spec as both arguments makes the row square: a 720 px wide slot is
        // measured as exactly 720 by 720.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
