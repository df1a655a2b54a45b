/*
 * Delayed task that reaches the UserInfoView through its AvatarLoadListener and starts the
 * background fade-in animation.
 */
package com.jalrovan.mumu.ui.personalcenter.main;

import com.jalrovan.mumu.share.TaskCallback;

class FadeInTask implements TaskCallback {

    final AvatarLoadListener owner;

    FadeInTask(AvatarLoadListener listener) {
        owner = listener;
    }

    @Override
    public void execute() {
        owner.owner.playFadeInAnimation();
    }
}
