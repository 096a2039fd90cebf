/*
 * Process-wide background executor backed by one thread. Submitted tasks run one at a time in
 * submission order, so a long task delays everything queued after it.
 */
package com.hopenebula.obf;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程
 */
public class WorkerExecutor {

    private static final WorkerExecutor INSTANCE = new WorkerExecutor();

    /**
     * The thread is never shut down and lives as long as the process.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static WorkerExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
