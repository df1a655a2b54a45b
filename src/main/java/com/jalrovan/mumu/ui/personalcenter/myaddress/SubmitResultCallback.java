/*
 * Last step of the new-address submit. It closes the loading dialog, then on success opens the
 * completion page and finishes the host activity; otherwise it shows a failure toast.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class SubmitResultCallback implements ResultListener {
    final SubmitCallback parent;

    SubmitResultCallback(SubmitCallback submitCallback) {
        parent = submitCallback;
    }

    @Override
    public void onResult(Response response) {
        LoadingDialog.dismiss();
        if (response.isSuccess()) {
            ToastUtils.showText("提交成功");
            // parent.parent walks back through SubmitCallback to SubmitClickListener to reach the
            // fragment's activity.
            ActivityNavigator.openCowryComplete(parent.parent.fragment.getActivity(), 1);
            // Finishing after the next page starts takes the select screen off the back stack.
            parent.parent.fragment.getActivity().finish();
        } else {
            ToastUtils.showText("提交失败");
        }
    }
}
