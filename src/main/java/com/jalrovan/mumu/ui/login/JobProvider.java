package com.jalrovan.mumu.ui.login;

import java.util.ArrayList;

/**
 * The industries the job guide offers, each with its jobs.
 */
public class JobProvider {
    private final ArrayList categories = new ArrayList();

    public JobProvider() {
        categories.add(new JobCategory("IT/互联网", "工程师", "产品经理", "设计师", "互联网工作者"));
        categories.add(new JobCategory("企业管理", "私营企业主", "职业经理人", "中层管理者", "白领", "公司职员"));
        categories.add(new JobCategory("医疗", "医生", "护士"));
        categories.add(new JobCategory("教育", "教师", "大学生", "高中生"));
        categories.add(new JobCategory("航空", "飞行员", "空姐", "航空公司"));
        categories.add(new JobCategory("文化传媒", "媒体工作者", "演艺人员", "模特"));
        categories.add(new JobCategory("公共事业", "军人", "警察", "机关工作者", "国企工作者"));
    }

    public ArrayList getCategories() {
        return categories;
    }

    public ArrayList getCategoryNames() {
        ArrayList names = new ArrayList();
        for (Object c : categories) names.add(((JobCategory) c).getName());
        return names;
    }
}
