/*
 * Opens the answer editor for one question row, passing the row's id, question text, current
 * answer and list index as intent extras.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest;

import android.content.Intent;
import android.view.View;

class EditAnswerClickListener implements View.OnClickListener {
    final QuestionItemView itemView;

    EditAnswerClickListener(QuestionItemView itemView) {

        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(itemView.ctx, LoveRequestInputActivity.class);
        intent.putExtra("id", itemView.item.getId());
        intent.putExtra("question", itemView.item.getQuestion());
        // The editor never changes this extra, so AnswerSaveCallback can read it back to restore
        // the entry's old answer when a save fails.
        intent.putExtra("answer", itemView.item.getAnswer());
        intent.putExtra("position", itemView.position);
        itemView.ctx.startActivity(intent);
    }
}
