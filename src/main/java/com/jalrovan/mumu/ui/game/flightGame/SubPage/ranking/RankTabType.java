/*
 * Tab kinds whose ordinals index the pages in RankTabPage's frame.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking;

public enum RankTabType {
    RPT_HD,			// 活动榜
    RPT_BD,
    RPT_JP,
    RPT_HJ
}
