/*
 * Calls ActivityNavigator.selectGameAndOpen with the adapter's context and this row's game id when
 * a list row is clicked; each row gets its own instance holding its GameInfo.
 */
package com.jalrovan.mumu.ui.game;

import android.view.View;

import com.jalrovan.mumu.module.game.data.GameInfo;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

class GameItemClickListener implements View.OnClickListener {

    final GameListAdapter adapter;
    private final GameInfo info;

    GameItemClickListener(GameListAdapter adapter, GameInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.selectGameAndOpen(adapter.getContext(), info.getId());
    }
}
