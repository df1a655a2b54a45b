/*
 * Task that handles an after-game response. On success it dismisses the loading dialog and shows
 * an after-game dialog built from the RankAwards data and wired to the activity's dialog listener.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.game.bean.RankAwards;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeAfterGameDialog;

final class ShowAfterGameDialogTask implements com.jalrovan.mumu.share.TaskCallback {
  private final Response result;
  final FlightHomeActivity activity;

  ShowAfterGameDialogTask(FlightHomeActivity activity, Response result) {
    this.activity = activity;
    this.result = result;
  }

  @Override
  public void execute() {
    if (this.result.isSuccess()) {
      com.jalrovan.mumu.module.baseui.LoadingDialog.dismiss();
      // The cast requires that a successful response carries RankAwards data.
      RankAwards awards = (RankAwards) this.result.getData();
      HomeAfterGameDialog dialog = new HomeAfterGameDialog(awards);
      dialog.setListener(this.activity.dialogListener);
      dialog.showIn(this.activity);
    } else {
      // On failure the loading dialog stays up, shows the server message, and is dismissed after
      // 2000 ms.
      com.jalrovan.mumu.module.baseui.LoadingDialog.updateMessage(this.result.getMessage());
      com.jalrovan.mumu.module.baseui.LoadingDialog.dismissAfter(2000);
    }

  }
}
