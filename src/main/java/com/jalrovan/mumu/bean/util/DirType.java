/*
 * Lists the kinds of directory the app uses, each with a readable description that DirUtils turns
 * into a path and writes into its logs.
 */
package com.jalrovan.mumu.bean.util;

// 目录枚举
public enum DirType {
    DT_SD("SD卡目录"),
    DT_SD_EXT("外置SD卡目录"),
    DT_SD_DOWNLOAD("SD卡下载目录"),
    DT_APP("App的目录"),
    DT_SD_EXT_APP("外置SD卡App目录"),
    DT_SD_EXT_APP_Voice("外置SD卡App下的声音目录"),
    DT_SD_EXT_APP_Img("外置SD卡App下的图片目录"),
    DT_SD_EXT_APP_Video("外置SD卡App下的视频目录"),

    DT_SD_EXT_APP_LOG("外置SD卡Log目录"),
    DT_SD_EXT_APP_Cache("外置SD卡Cache目录"),
    DT_SD_EXT_Cache_APK("外置SD卡Cache下的APK目录"),
    DT_SD_EXT_Cache_Voice("外置SD卡Cache下的声音目录"),

    /**
     * DT_MAX is a sentinel: DirUtils sizes its path cache from its ordinal and returns an empty
     * path for it, so new kinds belong before it.
     */
    DT_MAX("目录类型最大值，无有效目录");

    private String description = "";

    private DirType(String desc) {
        this.description = desc;
    }

    public String getDescription() {
        return this.description;
    }

    @Override
    public String toString() {
        return "desc: " + this.description;
    }
}
