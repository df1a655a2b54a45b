/*
 * Lazily created singleton that hands out increasing ids, saving its progress under
 * "since_growthid" through the message module so that a restart continues past the saved value.
 */
package com.jalrovan.mumu.module.growth;

import com.jalrovan.mumu.bean.module.ModuleHub;

/**
 * 自增ID生成器，每次向存储预留100个ID
 */
public class GrowthIdGenerator {
    private static GrowthIdGenerator instance = null;
    private long currentId = 0;
    private long blockEnd = 0;

    public static GrowthIdGenerator getInstance() {
        if (instance == null) {
            instance = new GrowthIdGenerator();
        }
        return instance;
    }

    public long nextGrowthId() {
        if (currentId == 0) {
            blockEnd = ModuleHub.getMessageModule().getLong("since_growthid", -1);
            if (blockEnd == -1) {
                currentId = 1;
            } else {
                // With 201 stored, ids resume at 301; with nothing stored, they start at 1.
                currentId = blockEnd + 100;
            }
            ModuleHub.getMessageModule().putLong("since_growthid", currentId);
        } else {
            currentId++;
            // Passing blockEnd reserves 100 more: from a fresh start, id 2 stores 101, and ids up
            // to 101 need no further write.
            if (currentId > blockEnd) {
                blockEnd = ModuleHub.getMessageModule().getLong("since_growthid", -1);
                blockEnd += 100;
                ModuleHub.getMessageModule().putLong("since_growthid", blockEnd);
            }
        }
        return currentId;
    }
}
