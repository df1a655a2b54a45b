package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

/**
 * Holds one line of a level's allowances as parsed from the Name, Num and Tips fields;
 * IntegrityItemView shows the name and formats num with tips through formatCount.
 */
public class IntegrityItem {

    private int num;
    private String name;
    private String tips;
    public int getNum() {
        return num;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    public void setTips(String tips) {
        this.tips = tips;
    }
    public String getTips() {
        return tips;
    }

}
