/*
 * Payload sent with the MT_MyInfo_Change event by PhotoSetAvatarCallback; it only holds that
 * callback.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.profile;

import com.jalrovan.mumu.bean.event.ValueHolder;

class MyInfoChangedListener extends ValueHolder {
    final PhotoSetAvatarCallback outer;

    MyInfoChangedListener(PhotoSetAvatarCallback outer) {
        this.outer = outer;
    }

}
