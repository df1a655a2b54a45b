package com.jalrovan.mumu.ui.login;

import java.util.Random;

/**
 * Random nicknames for the profile screen, one list for each sex (1 male, 2 female); the listener
 * gets a first one to show as the hint.
 */
public class NickNameHelper {
    private static final String[] MALE = {"阳光男孩", "追风少年", "安静的大叔", "北方的狼", "奔跑的蜗牛", "书生意气"};
    private static final String[] FEMALE = {"小雨点", "微笑的猫", "夏天的风", "安静的姑娘", "云朵朵", "樱桃小丸子"};
    private final Random random = new Random();
    private boolean active = true;

    public NickNameHelper(NickNameListener listener, int sex) {
        listener.onNickName(randomNick(sex));
    }

    public String randomNick(int sex) {
        String[] names = sex == 1 ? MALE : FEMALE;
        return names[random.nextInt(names.length)];
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Nothing runs in the background, so there is nothing to stop. */
    public void stop() {
        active = false;
    }
}
