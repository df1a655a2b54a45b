/*
 * Hosts the flight-game hall. onCreate sets the layout and title, then initHallView adds a
 * FlightRoomListView to the container and schedules a HallLoadingCallback to run after 150 ms.
 * When a response reaches onResult, success hands the GameDetail to the hall view and closes the
 * loading dialog after a delay; failure closes it at once and shows a toast.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.share.LogUtil;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.game.bean.GameDetail;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.FlightRoomListView;

public class FlightHallActivity extends BaseActivity implements ResultListener {

    private FlightRoomListView hallView;

    @Override
    public void onResult(Response response) {
        // A failed response closes the loading dialog and says so; the hall view stays empty.
        if(response.isSuccess()){
            // Closing is delayed by 500 ms, while the room data below is set right away.
            LoadingDialog.dismissDelayed(500);
            GameDetail gameDetail = (GameDetail) response.getData();
            LogUtil.logDebug(response.getRawText());
            hallView.setRoomData(gameDetail);
        } else {
            LoadingDialog.dismiss();
            ToastUtils.showText("请求失败");
        }

    }

    private LinearLayout container;

    public void initHallView() {
        container = (LinearLayout) findViewById(R.id.game_detail_main);
        hallView = new FlightRoomListView(this);
        container.addView(hallView.getContentView());

        // The callback is given this activity and runs 150 ms after the hall view has been added.
        DelayUtil.runDelayed(new HallLoadingCallback(this), 150);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        showBackButton(R.id.title_bar_left);
        setTitleText("空中大作战");
        initHallView();

    }
}
