/*
 * Three tab kinds, each carrying the title text TabSwitcher displays.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

public enum TabType {
    RoomUser("房间用户"),
    MyFriend("邀请好友"),
    Chat("聊天");

    public String label;

	TabType(String text){
        label = text;
    }
}
