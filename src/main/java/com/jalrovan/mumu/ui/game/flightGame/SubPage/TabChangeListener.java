/*
 * Receives TabSwitcher selections, split into new and repeated picks.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

public interface TabChangeListener {

	void onTabSelected(TabType type);

	void onSameTabSelected(TabType type);
}
