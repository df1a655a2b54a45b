package com.jalrovan.mumu.module.thirdlogin;

/**
 * A social account's user as its sign-in reports it: nickname and sex (1 male, 2 female).
 */
public class ThirdUser {
    private String nickname;
    private int sex;

    public ThirdUser(String nickname, int sex) {
        this.nickname = nickname;
        this.sex = sex;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }
}
