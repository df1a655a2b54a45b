/*
 * Names the six panels the download dialog can switch between.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

public enum DownloadStage {
    GDT_Check,
    GDT_DownloadTip,
    GDT_Download,
    GDT_ExitTip,
    GDT_CancelTip,
    GDT_Ins
}
