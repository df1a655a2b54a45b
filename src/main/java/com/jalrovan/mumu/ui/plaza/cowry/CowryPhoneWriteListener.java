/*
 * Handles the confirm click on the phone entry screen. It copies the typed text into the
 * activity's phone field and checks it with InputValidator.validatePhone, which uses the status
 * tip. It submits the number through the center module only when that check returns false.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.view.View;

import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.ui.utils.InputValidator;

/**
 * 贝壳商城手机输入页面单击事件监听
 *
 */
class CowryPhoneWriteListener implements View.OnClickListener {

    final CowryPhoneWrite phoneWriteAct;

    CowryPhoneWriteListener(CowryPhoneWrite write) {
        phoneWriteAct = write;
    }

    /**
     * 单击事件方法定义
     */
    @Override
    public void onClick(View view) {
        phoneWriteAct.phone = phoneWriteAct.phoneInput.getText().toString();

        if (!InputValidator.validatePhone(phoneWriteAct.statusTip, phoneWriteAct.phone)) {
            // A recordId of -1 means no request is sent at all, even when the phone check allows
            // it.
            if (phoneWriteAct.recordId != -1) {
                ModuleHub.getCenterModule().setRechargePhone(phoneWriteAct, phoneWriteAct.recordId, phoneWriteAct.phone);
            }
        }
    }
}
