/*
 * Builds the view for one award winner inside an award row. The constructor inflates its layout
 * and looks up the reward text, award icon, nickname, avatar and divider. RewardAdapter then fills
 * these in and adds the result to the row through getContentView.
 */
package com.jalrovan.mumu.ui.plaza.awards;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;

public class RewardItemView extends BaseView {

    public TextView rewardText;
    public ImageView iconView;
    public TextView actionText;
    public ImageView thumbView;
    public View dividerView;

    public RewardItemView(Context context) {
        super(context);
        // The layout must be set before the lookups below, because they search inside it.
        setLayout(R.layout.actionreward_tag_item_new);

        rewardText = (TextView) findViewById(R.id.textView_reward);
        iconView = (ImageView) findViewById(R.id.imageView_icon);
        actionText = (TextView) findViewById(R.id.textView_action);
        thumbView = (ImageView) findViewById(R.id.imageView_avatar);
        dividerView = findViewById(R.id.view_divider);
    }
}
