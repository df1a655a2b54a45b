/*
 * Fills one room row of the flight hall list from a GameArea. It writes the name, head counts and
 * status, and tints the status badge by the status text. Tapping the row opens the game for that
 * room's id. The parent FlightRoomListView supplies the image URL, so the parent's roomData must
 * be set before bindRoom runs.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.game.bean.GameArea;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class FlightRoomItemView extends BaseView implements View.OnClickListener{
    final FlightRoomListView parentList;
    private GameArea roomInfo;

    public FlightRoomItemView(FlightRoomListView parent,Context context){
        super(context);
        parentList = parent;
        setLayout(R.layout.flight_hall_channel_item);
    }

    /**
     * Can be called again to rebind. The click target always uses the latest data.
     */
    public void bindRoom(GameArea data){
        roomInfo = data;

        TextView roomName = (TextView) findViewById(R.id.tv_room_name);
        TextView count = (TextView) findViewById(R.id.tv_room_count);
        TextView status = (TextView) findViewById(R.id.tv_room_status);
        ImageView roomImage = (ImageView) findViewById(R.id.iv_frdi_img);

        // If any step in this block throws, the rest of the block is skipped. Texts already set
        // stay as they are, and the click listener below is still attached.
        try {
            roomName.setText(data.name);
            // Example: mNum 12 and wNum 8 render as "12人 / 8人".
            count.setText(data.mNum + "人 / " + data.wNum + "人");
            status.setText(data.capStatus);
            String color = "#7dbc23";

            // Only the two named statuses get their own colours. The third named status and any
            // other text both fall back to #7dbc23, so a new status value shows that colour.
            if (data.capStatus.equals("爆满")) {
                color = "#ee2c2c";
            } else if (data.capStatus.equals("拥挤")) {
                color = "#ff9c00";
            } else if (data.capStatus.equals("轻松")) {
                color = "#7dbc23";
            } else{
                color = "#7dbc23";
            }

            Drawable background = status.getBackground();
            // The status view's background must be a GradientDrawable. setColor recolours that
            // shape while keeping its outline.
            GradientDrawable shapeBack = (GradientDrawable) background;
            shapeBack.setColor(Color.parseColor(color + ""));

            // The URL comes from the parent's GameDetail, not from this room, so every row in one
            // list loads the same image.
            ModuleHub.getZoneModule().loadImage(roomImage, parentList.roomData.imageUrl);
        } catch (Exception e) {
        }

        getContentView().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.enterGameDefault(getContext(), roomInfo
                .id);
    }
}
