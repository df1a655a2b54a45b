package com.jalrovan.mumu.ui.chat.other;

import java.util.List;

/**
 * A feedback screen that uploads its photos one by one, then sends the feedback.
 */
interface PhotoFeedback {
    void uploadImage(int num, List photoPicList);
}
