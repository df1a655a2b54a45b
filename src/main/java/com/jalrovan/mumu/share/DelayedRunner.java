/*
 * Adapts a TaskCallback to a Runnable so a Handler can post it; run calls execute.
 */
package com.jalrovan.mumu.share;

class DelayedRunner implements Runnable {

    private final TaskCallback task;

    DelayedRunner(TaskCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.execute();
    }
}
