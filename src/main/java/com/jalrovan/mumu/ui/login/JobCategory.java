package com.jalrovan.mumu.ui.login;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * An industry and the jobs in it.
 */
public class JobCategory {
    private final String name;
    private final ArrayList jobs;

    public JobCategory(String name, String... jobs) {
        this.name = name;
        this.jobs = new ArrayList(Arrays.asList(jobs));
    }

    public String getName() {
        return name;
    }

    public ArrayList getJobs() {
        return jobs;
    }
}
