/*
 * Runs submitted tasks one at a time, in submission order, on a single background thread shared by
 * the whole app.
 */
package com.calnonor.app.kuaishou;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public static final void execute(Runnable run) {
        executorService.execute(run);
    }
}
