/*
 * Handles the reply to an address submission made through SelectAddressSubmitListener, whose
 * fragment field supplies the activity to act on.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

/**
 * 提交地址回调
 */
class SubmitAddressCallback implements ResultListener {


    final SelectAddressSubmitListener holder;

    SubmitAddressCallback(SelectAddressSubmitListener selectAddressSubmitListener) {
        holder = selectAddressSubmitListener;
    }

    @Override
    public void onResult(Response response) {
        // On success it opens the screen of ActivityNavigator.openCowryComplete with argument 1
        // from the fragment's activity, and only then finishes that activity. A failure shows a
        // toast and stays on the page.
        if(response.isSuccess()){
            ToastUtils.showText("提交成功");
            ActivityNavigator.openCowryComplete(holder.fragment.getActivity(), 1);
            holder.fragment.getActivity().finish();
        }else{
            ToastUtils.showText("提交失败");
        }
    }
}
