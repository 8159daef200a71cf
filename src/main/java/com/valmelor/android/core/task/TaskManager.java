package com.valmelor.android.core.task;

import com.valmelor.android.base_api_keep.BaseApplication;

/** Runs the start-up work that a route needs before it opens. */
public final class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    private TaskManager() {}

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute() {
        BaseApplication.Companion.ensureInit();
    }
}
