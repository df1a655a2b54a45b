/*
 * Builds the question list as a vertical stack. Under a top spacer it adds one QuestionItemView
 * per entry of the chat module's question list, each followed by a 1 dp line and a spacer. Each
 * row reads loadType to decide whether it is editable, read-only or an authentication prompt.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BaseView;

import java.util.ArrayList;

public class LoveRequestListView extends BaseView {
    private ArrayList items;
    private Context ctx;
    private LinearLayout container;
    int loadType;

    public LoveRequestListView(Context context, int loadType) {
        super(context);
        this.loadType = loadType;
        ctx = context;
        // The index i given to each row below is the position the editor and save callback later
        // use to look up the same entry in getLoveQuestions().
        items = ModuleHub.getChatModule().getLoveQuestions();
        setLayout(R.layout.view_question_lists);
        this.container = (LinearLayout) findViewById(R.id.questionContainer);
        buildItems();
    }

    private void buildItems() {
        View topCell = new View(getContext());
        topCell.setBackgroundColor(getContext().getResources().getColor(R.color.input_bg_color));
        // Height 15 is in raw pixels, unlike the dp-converted line under each row.
        topCell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 15));
        container.addView(topCell);
        // An empty question list leaves only the top spacer.
        for (int i = 0; i < items.size(); i++) {
            QuestionItemView itemView = new QuestionItemView(this, getContext(), (QuestionItem) items.get(i), i);
            container.addView(itemView.getContentView());
            View view = new View(getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewUtils.dpToPx(1.0F)));
            view.setBackgroundColor(getContext().getResources().getColor(R.color.desBg_color));
            container.addView(view);
            View divider = new View(getContext());
            divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 15));
            divider.setBackgroundColor(getContext().getResources().getColor(R.color.input_bg_color));
            container.addView(divider);

        }
    }

}
