/*
 * One shared instance runs each task on a cached pool, which starts a new thread whenever none is
 * idle, so a task never waits behind another.
 */
package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the UI thread.
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void startAsyncTask(Runnable task) {
        executor.execute(task);
    }
}
