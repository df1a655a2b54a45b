/*
 * Shows the game list in one of two modes, chosen by the launching intent. onCreate reads the mode
 * and sets the title. initGameList then picks the title-bar button and the pursuer sync flag for
 * that mode, attaches an empty GameListAdapter, shows the loading state and requests the list with
 * this activity as listener. onResult switches the status view to content, empty or error, and
 * fills the adapter only when the list is non-empty.
 */
package com.jalrovan.mumu.ui.game;

import android.os.Bundle;
import android.widget.ListView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.game.data.GameList;

public class GameListActivity extends BaseActivity implements ResultListener {

    /**
     * This default holds only until onCreate overwrites it from the intent extra.
     */
    private GameListMode mode = GameListMode.Self_Play;

    private GameListAdapter adapter;
    private ListView listView;
    private CustomFrameLayout frameLayout;
    private CustomStatusListView statusList;

    /**
     * Called with the game-list response requested in initGameList; an empty list shows the empty
     * state rather than an empty list view.
     */
    @Override
    public void onResult(Response response) {
        if (response.isSuccess()) {
            GameList gameList = (GameList) response.getData();
            if (gameList.getList().size() > 0) {
                statusList.showContent();
                adapter.setList(gameList.getList());
            } else {
                statusList.showEmpty();
            }
        } else {
            statusList.showError();
        }
    }

    private void initGameList() {
        // The activity is passed both as owner and as Context, and the list starts as null until
        // onResult calls setList.
        adapter = new GameListAdapter(this, this, null);
        statusList = (CustomStatusListView) findViewById(R.id.game_list);
        frameLayout = (CustomFrameLayout) findViewById(R.id.title_bar_right);
        // Both buttons are registered with the frame layout, and the mode branch below shows one
        // of them.
        frameLayout.setVisibleIds(new int[]{R.id.game_list_btn_writing, R.id.game_list_btn_new_game});

        if(mode == GameListMode.Send_Girl_Friend){
            frameLayout.showChild(R.id.game_list_btn_writing);
            ModuleHub.getStatusModule().syncPursuer(true);
        }else{
            frameLayout.showChild(R.id.game_list_btn_new_game);
            ModuleHub.getStatusModule().syncPursuer(false);
        }

        listView = statusList.getListView();
        listView.setAdapter(adapter);
        // The loading state is set before the request, so progress shows until onResult replaces
        // it with content, empty or error.
        statusList.showLoading();
        ModuleHub.getStatusModule().loadGameList(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        showBackButton(R.id.title_bar_left);

        // Any value other than Send_Girl_Friend, null included, takes the else branches here and
        // in initGameList.
        mode = (GameListMode) getIntentExtras().get("type");

        if (mode == GameListMode.Send_Girl_Friend) {
            setTitleText("玩游戏,送惊喜");
        } else {
            setTitleText("游戏中心");
        }

        initGameList();

        EventTracker.report(EventType.Game_enter_list_page);
    }
}
