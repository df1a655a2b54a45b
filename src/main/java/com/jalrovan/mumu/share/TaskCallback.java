/*
 * Work handed to DelayUtil.runDelayed and run once through execute.
 */
package com.jalrovan.mumu.share;

public interface TaskCallback {
    void execute();
}
