/*
 * One row of the question list. It inflates the row layout and numbers the question. Depending on
 * the parent list's loadType, it shows the answer with a click to edit it, shows the answer
 * read-only, or shows a fixed notice with a click to authenticate. The click listeners reach back
 * into this row's ctx, item and position fields.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;

public class QuestionItemView extends BaseView {
    Context ctx;
    private RelativeLayout rowLayout;
    private TextView questionView;
    private TextView statusView;

    private ImageView editIcon;
    private View statusLine;
    QuestionItem item;
    private String answer;
    int position;
    final LoveRequestListView listView;


    public QuestionItemView(LoveRequestListView listView,Context ctx, QuestionItem item, int position) {
        super(ctx);
        this.listView=listView;
        this.ctx = ctx;
        this.position = position;
        this.item = item;
        setLayout(R.layout.view_question_item);
        rowLayout = (RelativeLayout) getContentView();
        this.questionView = (TextView) rowLayout.findViewById(R.id.question_item_view);
        this.statusView = (TextView) rowLayout.findViewById(R.id.answer_status_view);
        editIcon = (ImageView) rowLayout.findViewById(R.id.edit_icon_img);
        statusLine = rowLayout.findViewById(R.id.question_item_number_status_line);
        bind();
    }


    /**
     * Sets the text and makes both the status view and its line visible. Nothing in this class
     * hides them again.
     */
    public void showStatus(String text) {
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
        statusLine.setVisibility(View.VISIBLE);
    }

    public void bind() {
        // Numbering starts at 1, so the entry at index 0 is shown as "1、" followed by its
        // question.
        questionView.setText((position+1)+"、"+item.getQuestion());
        // A loadType other than 0, 1 or 2 leaves the row as inflated, with no listener and no
        // status.
        switch (listView.loadType){
            case 0:
                editIcon.setVisibility(View.VISIBLE);
                rowLayout.setEnabled(true);
                rowLayout.setOnClickListener(new EditAnswerClickListener(this));
                answer= item.getAnswer();
                // A null or empty answer leaves the status view and line in their layout state,
                // because showStatus is the only call here that reveals them.
                if (!TextUtils.isEmpty(answer)) {
                    showStatus(item.getAnswer());
                }
                break;
            case 1:
                editIcon.setVisibility(View.GONE);
                answer=item.getAnswer();
                if (!TextUtils.isEmpty(answer)) {
                    showStatus(item.getAnswer());
                }
                // Mode 1 sets no click listener, and the row is disabled, so it stays read-only.
                rowLayout.setEnabled(false);
                break;
            case 2:
                editIcon.setVisibility(View.GONE);
                // In mode 2 the answer itself is never shown. The row only says it is filled in
                // and routes the click to identity authentication.
                showStatus("已填写,身份认证用户才能查看,点击认证");
                rowLayout.setEnabled(true);
                rowLayout.setOnClickListener(new AuthClickListener(this));
                break;
        }
    }
}
