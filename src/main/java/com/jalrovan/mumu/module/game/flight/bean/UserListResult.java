package com.jalrovan.mumu.module.game.flight.bean;

import com.jalrovan.mumu.module.game.bean.UserListPage;

/**
 * The noPartnerList reply as the room-user page reads it: the same page of users as UserListPage.
 */
public class UserListResult extends UserListPage {
}
