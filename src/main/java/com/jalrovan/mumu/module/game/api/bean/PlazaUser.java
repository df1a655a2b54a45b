package com.jalrovan.mumu.module.game.api.bean;

import com.jalrovan.mumu.module.game.bean.UserDetail;

/**
 * A user playing now, as the square's list shows it: one item of the gamesUsers page.
 */
public class PlazaUser extends UserDetail {
}
