/*
 * Blocks the caller until a task finishes or a time limit passes. It then returns on success, or
 * throws an exception that matches the task's state. Completion is awaited through a one-thread
 * continuation executor, created once in the static block and registered for shutdown through a
 * JVM shutdown hook.
 */
package obfuscated;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public final class Tasks2 {
    public static final ExecutorService TASK_CONTINUATION_EXECUTOR;

    static {
        AtomicLong threadCount = new AtomicLong(1L);
        NumberedThreadFactory threadFactory = new NumberedThreadFactory(threadCount);
        ThreadPoolExecutor.DiscardPolicy policy = new ThreadPoolExecutor.DiscardPolicy();
        // One thread with an unbounded queue, so rejection comes only after shutdown, and
        // DiscardPolicy then drops the task without throwing; the unconfigurable wrapper stops
        // callers from changing these settings.
        ExecutorService service = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, policy));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownTask(service), "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
        TASK_CONTINUATION_EXECUTOR = service;
    }

    private Tasks2() {
    }

    // Waits a bounded time (shorter on the main thread) and then reports the task's outcome.
    public static void awaitCompletion(TaskHandle task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        task.continueWith(TASK_CONTINUATION_EXECUTOR, new IndexedCallback(22, countDownLatch));
        // The wait is capped at 3000 ms on the main thread and 4000 ms elsewhere; await's timeout
        // result is ignored, and the task's state decides the outcome.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(3000, TimeUnit.MILLISECONDS);
        } else {
            countDownLatch.await(4000, TimeUnit.MILLISECONDS);
        }
        // Success returns without using the result, a failed task's exception is wrapped in
        // IllegalStateException, and a task still running gives TimeoutException.
        if (task.isSuccessful()) {
            task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }
}
