/*
 * Holds the fixed option lists and bounds the profile editor offers, and turns stored numeric or
 * text choices back into display labels. Several lookups treat 0 as not set and return the
 * caller's default text, and the index-based lookups assume the index fits the matching array.
 * isProfileComplete reads the current profile through ModuleHub and requires nine fields to be
 * filled.
 */
package com.jalrovan.mumu.module.center;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.module.ModuleHub;

/**
 * 个人资料编辑可选项常量
 */
public class ProfileOptions {

    public static int minHeight = 140;
    public static int maxHeight = 220;

    public static int maxTags = 3;

    public static String[] occupations = {"私营企业主",
            "职业经理人", "中层管理者", "大学生", "高中生", "初中生", "白领", "公司职员",
            "军人", "警察", "医生", "护士", "空姐", "飞行员", "航空公司", "演艺人员",
            "模特", "教师", "国企工作者", "机关工作者", "媒体工作者", "互联网工作者",
            "工程师", "设计师", "产品经理"};

    /* 婚姻现状 */
    public static String[] marriageStates = {"未填写", "单身", "恋爱中", "貌似恋爱", "已婚", "分居", "离异"};
    /* 兴趣爱好 */
    public static String[] hobbies = {
            "羽毛球", "游泳", "健身", "瑜伽", "K歌", "弹钢琴", "摄影",
            "户外探险", "钓鱼", "桌游", "打台球", "打网球", "足球", "篮球"
    };

    /* 自我标签 */
    public static String[] selfTags = {
            "我刚分手不久", "我是月光族", "我是吃货", "我是外貌协会", "我是星座控",
            "我是逗比", "我是蛇精病", "我会做饭", "我是好人", "我是个演员",
            "我爱旅行", "高冷范"
    };

    /* 表白男生 */
    public static String[] maleSelfTags = {
            "我是高富帅", "我是长腿欧巴", "我有八块腹肌", "求女盆友",
            "安静的美男子", "我是萝莉控", "我是暖男", "我爱好女"
    };

    /* 表白女生 */
    public static String[] femaleSelfTags = {
            "我是萝莉", "我是女神", "我是白富美", "求男盆友",
            "我爱好男", "我是暖女", "女汉子一个", "求把我带走"
    };

    public static String[] loveAttitudes = {
            "即使经历了再多，我也依然相信真爱",
            "只想简简单单，平平凡凡的跟爱的人相守",
            "对爱情已经有些许麻木了，期待被拯救"
    };

    public static String[] femaleTypes = {
            "长发及腰，温柔可人型", "善良孝顺，顾家型",
            "成熟有魅力，事业型", "青春活泼，无忧无虑型"
    };
    public static String[] maleTypes = {
            "成熟稳重，有自己的事业", "帅气阳光，有幽默感", "憨厚、踏实、勤劳、有责任心",
            "温柔，会煮饭，会照顾人"
    };

    public static String[] zodiacSigns = {
            "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
            "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"
    };

    /**
     * Same signs as zodiacSigns with "不限" at index 0, so an index from 1 to 12 matches
     * getZodiacLabel and 0 stays free for the default.
     */
    public static String[] zodiacOptions = {
            "不限", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
            "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"
    };

    public static String[] distanceOptions = {
            "不限", "10公里", "30公里", "50公里"
    };

    public static String[] femaleLevels = {"无级别", "LV1小女孩", "LV2", "LV3", "LV4", "LV5"};
    public static String[] maleLevels = {"无级别", "LV1小男孩", "LV2", "LV3", "LV4", "LV5"};
    public static String[] privacyOptions = {"公开", "对所有人保密"};
    public static int minAge = 16;
    public static int maxAge = 62;
    public static String[] genderOptions = {"不限", "男", "女"};

    public static String[] incomeRanges = {"2000元以下", "2000元-4000元", "4000元-6000元",
            "6000元-10000元", "10000元-15000元", "15000元-20000元", "20000元-50000元",
            "50000元以上"};

    /**
     * Parallel to incomeRanges, eight entries each, so index i of one matches index i of the
     * other.
     */
    public static int[] incomeAmounts = {2000, 4000, 6000, 10000, 15000, 20000, 50000, 100000};

    public static String[] incomeLabels = {"不限", "6000元以上", "10000元以上",
            "15000元以上", "20000元以上", "25000元以上"};

    /**
     * Parallel to incomeLabels, six entries each, with index 0 pairing 0 with "不限".
     */
    public static int[] incomeThresholds = {0, 6000, 10000, 15000, 20000, 25000};


    /**
     * min 0 returns def; max 0 gives an open range, so 160 and 0 give "160cm以上"; otherwise 160 and
     * 180 give "160-180cm".
     */
    public static String formatHeight(int min, int max, String def) {
        if (min == 0) {
            return def;
        } else if (max == 0) {
            return min + "cm以上";
        } else {
            return min + "-" + max + "cm";
        }
    }

    /**
     * Same rule as formatHeight with a different unit: 18 and 0 give "18岁以上", and 18 and 25 give
     * "18-25岁".
     */
    public static String formatAge(int min, int max, String def) {
        if (min == 0) {
            return def;
        } else if (max == 0) {
            return min + "岁以上";
        } else {
            return min + "-" + max + "岁";
        }
    }

    /**
     * type indexes incomeLabels and must lie from 0 to 5, or the array lookup throws; 2 gives
     * "10000元以上".
     */
    public static String getIncomeLabel(int type, String def) {
        if (type == 0) {
            return def;
        } else {
            return incomeLabels[type];
        }
    }

    /**
     * type must be 0, 1 or 2, or the genderOptions lookup throws.
     */
    public static String getGenderLabel(int type, String def) {
        if (type == 0) {
            return def;
        } else {
            return genderOptions[type];
        }
    }

    public static String getZodiacLabel(int type, String def) {
        if (type == 0) {
            return def;
        } else {
            return zodiacOptions[type];
        }
    }

    /**
     * Unlike the other lookups, type is used as the distance itself rather than as an index into
     * distanceOptions, so 30 gives "附近30公里".
     */
    public static String getDistanceLabel(int type, String def) {
        if (type == 0) {
            return def;
        } else {
            return "附近" + type + "公里";
        }
    }

    /**
     * If both are null or empty, def is returned; equal values collapse to one, so "20" and "20"
     * give "20"; otherwise they are joined with a dash, as in "20-30", except that a max of "不限"
     * leaves just min.
     */
    public static String mergeRange(String min, String max, String def) {
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            return def;
        } else if (min.equals(max)) {
            return min;
        } else {
            return min + (max.equals("不限") ? "" : "-" + max);
        }
    }

    /**
     * 检查个人信息是否都填了一遍
     */
    public static boolean isProfileComplete() {
        boolean flag=true;
        // Text fields count as missing only when exactly empty; a null passes, since
        // "".equals(null) is false. Numeric fields count as missing when they are zero.
        boolean aboutMe = !"".equals(ModuleHub.getCenterModule().getProfile().getAboutMe());//简介
        boolean nickName = !"".equals(ModuleHub.getCenterModule().getProfile().getNickName());//昵称
        boolean star = ModuleHub.getCenterModule().getProfile().getStar()!=0;//星座
        boolean height = ModuleHub.getCenterModule().getProfile().getHeight()!=0;//身高
        boolean job = !"".equals(ModuleHub.getCenterModule().getProfile().getJob());//职业
        boolean location = !"".equals(ModuleHub.getCenterModule().getProfile().getProvince());//地区
        boolean tag = !"".equals(ModuleHub.getCenterModule().getProfile().getTag());//标签
        boolean intrest= !"".equals(ModuleHub.getCenterModule().getProfile().getInterest());//兴趣爱好
        boolean income = ModuleHub.getCenterModule().getProfile().getIncome()!=0;//收入

        if(aboutMe&&nickName&&star&&height&&job&&location&&tag&&intrest&&income){
            flag=true;
        }else {
            flag=false;
        }
        return flag;
    }

    /**
     * Any positive auth value yields the label; zero or a negative value yields an empty string,
     * as in the two methods below.
     */
    public static String getVideoAuthLabel(int auth) {
        if (auth <= 0) {
            return "";
        }
        return "视频认证用户";
    }

    public static String getPhoneAuthLabel(int auth) {
        if (auth <= 0) {
            return "";
        }
        return "手机认证用户";
    }

    public static String getIdentityAuthLabel(int auth) {
        if (auth <= 0) {
            return "";
        }
        return "身份证认证用户";
    }
}
