package com.jalrovan.mumu.module.center;

/**
 * The option names that profile conditions store as indexes.
 */
public class ReportConfig {
    /** The lowest schooling of a partner requirement (Require.minedu). */
    public static final String[] EDUCATIONS = {"不限", "高中", "大专", "本科", "硕士", "博士"};
    /** How strict a partner requirement is (Require.hardrequire). */
    public static final String[] HARD_REQUIRES = {"参考", "硬性"};
    /** The same-city filter's other options: 0 none, 1 has an avatar, 2 video certified, 3 online. */
    public static final String[] otherOptions = {"不限", "有头像", "视频认证", "在线"};
    /** The kinds of person one may be interested in, for a man and for a woman to choose from. */
    public static final String[] femaleTypes = ProfileOptions.femaleTypes;
    public static final String[] maleTypes = ProfileOptions.maleTypes;

    public static java.util.ArrayList getList(String[] options) {
        return new java.util.ArrayList(java.util.Arrays.asList(options));
    }

    /** What a user may be reported for (the report screen). */
    public static final String[] reportReasons = {"色情低俗", "广告骚扰", "欺诈骗钱", "资料虚假", "其他"};
}
