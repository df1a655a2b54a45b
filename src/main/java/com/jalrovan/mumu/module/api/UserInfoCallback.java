/*
 * Stores whatever the response carries, cast to BannerInfo, into the owner's state.userInfo. It
 * does not check isSuccess, so an unsuccessful response also replaces the field.
 */
package com.jalrovan.mumu.module.api;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.promotion.BannerInfo;

class UserInfoCallback implements ResultListener {

    final ServerApi owner;

    UserInfoCallback(ServerApi owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Response result) {
        owner.state.userInfo = (BannerInfo) result.getData();
    }
}
