/*
 * Shows the room list panel. setRoomData creates one FlightRoomItemView per area in the GameDetail
 * and stacks each row's content view in a LinearLayout.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.game.bean.GameArea;
import com.jalrovan.mumu.module.game.bean.GameDetail;

import java.util.ArrayList;

public class FlightRoomListView extends BaseView{
    private LinearLayout listContainer;
    GameDetail roomData;

    public FlightRoomListView(Context context){
        super(context);
        setLayout(R.layout.flight_hall_channel_panel);
        listContainer = (LinearLayout) findViewById(R.id.ll_drawer_roomlist);
    }

    /**
     * roomData is stored before any row is built, because each row reads roomData.imageUrl while
     * binding. Each call adds rows without removing earlier ones, so calling it twice shows
     * duplicates.
     */
    public void setRoomData(GameDetail data){
        roomData = data;
        ArrayList roomList = data.getAreaList();
        for(int i = 0; i < roomList.size(); i++){
            FlightRoomItemView roomView = new FlightRoomItemView(this,getContext());
            roomView.bindRoom((GameArea) roomList.get(i));
            listContainer.addView(roomView.getContentView());
        }
    }
}
