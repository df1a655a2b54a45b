/*
 * Builds each game row for GameListActivity. getView fills a row from the GameInfo at that
 * position: name, player count, description and image. It also attaches a GameItemClickListener
 * carrying that game.
 */
package com.jalrovan.mumu.ui.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.game.data.GameInfo;

import java.util.List;

public class GameListAdapter extends BaseListAdapter {

    final GameListActivity activity;

    public GameListAdapter(GameListActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        View v = inflate(R.layout.item_game_list);
        // Any exception while filling the row is swallowed, and the view is still returned as far
        // as it got.
        try{

            TextView name = (TextView) v.findViewById(R.id.item_game_list_name);
            TextView info = (TextView) v.findViewById(R.id.item_game_list_info);
            TextView num = (TextView) v.findViewById(R.id.item_game_list_num);
            ImageView img = (ImageView) v.findViewById(R.id.item_game_list_img);
            GameInfo gameInfo = (GameInfo) getItem(position);
            name.setText(gameInfo.getName());
            num.setText(gameInfo.getNum() + "人");
            info.setText(gameInfo.getInfo());
            ModuleHub.getZoneModule().loadImage(img,gameInfo.getImg());
            v.setOnClickListener(new GameItemClickListener( this,gameInfo));

        }catch (Exception e){

        }        return v;

    }
}
