package com.jalrovan.mumu.ui.chat.other;

import android.content.Context;

import java.util.List;

/**
 * The picked photos of a problem feedback: a {@link PhotoGridAdapter}.
 */
class ProblemPhotoAdapter extends PhotoGridAdapter {

    ProblemPhotoAdapter(Context context, FeedbackProblemsAct owner, List photos) {
        super(context, photos);
    }
}
