package com.jalrovan.mumu.ui.chat.other;

import android.content.Context;

import java.util.List;

/**
 * The picked photos of a suggestion: a {@link PhotoGridAdapter}.
 */
class SuggestPhotoAdapter extends PhotoGridAdapter {

    SuggestPhotoAdapter(Context context, FeedbackSuggestAct owner, List photos) {
        super(context, photos);
    }
}
