/*
 * Builds one level page: a vertical list of IntegrityItemView rows, one per IntegrityItem in the
 * given list, each followed by a thin divider. It also holds formatCount, the rule that turns an
 * item's count and tips into the text each row shows.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BaseView;

import java.util.ArrayList;

public class IntegrityCategoryView extends BaseView {

    private LinearLayout container;
    private Context context;
    /**
     * Raw list expected to hold only IntegrityItem objects; each element is cast when the rows are
     * built.
     */
    private ArrayList items;

    public IntegrityCategoryView(Context context,ArrayList items) {
        super(context);
        this.context = context;
        this.items = items;
        setLayout(R.layout.center_main_pannelthree);
        container = (LinearLayout) findViewById(R.id.linearlayout_);
        populateItems();
    }

    /**
     * Checks run in order, so zero wins: (0, "can") gives "不能", (5, "can") gives "能", (1000000,
     * "次") gives "无限次", and (3, "次") gives "3次" by concatenation.
     */
    public static String formatCount(int num,String value){
        String str = null;
        if(num == 0){
            str = "不能";
        }else if("can".equals(value)){
            str = "能";
        }else if(num == 1000000){
            str = "无限次";
        }else{
            str = num+value;
        }
        return str;
    }

    //填充等级条字样
    private void populateItems() {
        // An empty list leaves the container empty; a divider follows every row, including the
        // last.
        for (int i = 0; i< items.size(); i++) {
            IntegrityItemView integrityItemView = new IntegrityItemView(IntegrityCategoryView.this,
                    getContext(), (IntegrityItem)items.get(i));
            container.addView(integrityItemView.getContentView());

            View view = new View(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.pxToDp(2.0F)));
            view.setBackgroundColor(getContext().getResources().getColor(
                    R.color.integrity_broad));
            container.addView(view);
        }
    }

}
