/*
 * Result listener for the profile request that UserStatusListener makes. A failed response shows
 * its message as a toast, and a successful one is ignored here.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;

final class ProfileFetchCallback implements ResultListener {
  final UserStatusListener owner;

  ProfileFetchCallback(UserStatusListener owner) {
    this.owner = owner;
  }

  @Override
  public void onResult(Response response) {
    if (!response.isSuccess()) {
      ToastUtils.showText(response.getMessage());
    }

  }
}
