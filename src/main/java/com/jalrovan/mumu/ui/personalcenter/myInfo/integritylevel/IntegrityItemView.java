/*
 * Renders one IntegrityItem as a two-text row inside an IntegrityCategoryView page: the item's
 * name as the title and formatCount's result as the description. The constructor inflates the
 * layout, looks up both text views and binds the item at once.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;

public class IntegrityItemView extends BaseView{

    final IntegrityCategoryView owner;
    private IntegrityItem item;
    private LinearLayout container;
    private TextView descriptionView;
    private TextView titleView;

    public IntegrityItemView(IntegrityCategoryView owner, Context context, IntegrityItem item) {
        super(context);
        this.owner = owner;
        this.item = item;
        setLayout(R.layout.integrity_item);

        container = (LinearLayout)super.getContentView();
        titleView = (TextView) container.findViewById(R.id.tv_number);
        descriptionView = (TextView) container.findViewById(R.id.tv_item);
        bindData();
    }

    public void setDescription(String str){
        descriptionView.setText(str);
    }

    public void setTitle(String str){
        titleView.setText(str);
    }
    /**
     * Can be called again to refresh both texts from the same item object; the description follows
     * formatCount's order, so a num of 0 reads as not allowed whatever the tips.
     */
    public void bindData(){
        this.setTitle(item.getName());
        this.setDescription(IntegrityCategoryView.formatCount(item.getNum(), item.getTips()));
    }

}
