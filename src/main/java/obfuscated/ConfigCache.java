/*
 * Caches one storage-read task for a config so repeated reads share a single load, and offers a
 * blocking way to get its result. getTask starts a read on the executor when there is no task yet
 * or the last one finished unsuccessfully. readCachedConfig returns a finished successful result
 * at once; otherwise it waits up to five seconds through awaitTask and returns null on
 * interruption, failure or timeout. updateCache schedules a write and chains a continuation on the
 * same executor. Every read and replacement of cachedTask here happens under the instance lock.
 */
package obfuscated;

import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@TypeUseMarker4
public class ConfigCache {
    public static final HashMap sPendingRequests = new HashMap();
    /**
     * The awaitTask listeners run on this executor, not on the waiting thread, which stays blocked
     * on the latch until one of them fires.
     */
    public static final ThreadExecutor sSerialExecutor = new ThreadExecutor(1);
    public PendingTask cachedTask;
    public final Executor executor;
    public final ConfigStorage storage;

    public ConfigCache(Executor executor, ConfigStorage configStorage) {
        this.executor = executor;
        this.storage = configStorage;
        this.cachedTask = null;
    }

    /**
     * Counts its latch down once on success, cancellation or failure, so a waiter wakes on
     * whichever outcome comes first; which outcome it was is not recorded.
     */
    public static class BlockingCompletionListener<TResult> implements SuccessListener<TResult>, CanceledListener, ErrorListener {
        public final CountDownLatch latch;

        private BlockingCompletionListener() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public final void onSuccess(Object result) {
            this.latch.countDown();
        }

        @Override
        public final void onCanceled() {
            this.latch.countDown();
        }

        @Override
        public final void logFetchError(Exception exc) {
            this.latch.countDown();
        }

        public BlockingCompletionListener(int i) {
            this();
        }
    }

    /**
     * Registers the same listener for all three outcomes and waits at most 5 seconds. Once the
     * latch opens, success returns the result, and any other outcome, cancellation included, is
     * thrown as an ExecutionException wrapping task.getException().
     */
    public static Object awaitTask(PendingTask task) throws InterruptedException, ExecutionException, TimeoutException {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        BlockingCompletionListener blockingCompletionListener = new BlockingCompletionListener<>(0);
        final ThreadExecutor listenerExecutor = sSerialExecutor;
        task.addOnSuccessListener(listenerExecutor, blockingCompletionListener);
        task.addOnCanceledListener(listenerExecutor, blockingCompletionListener);
        task.addOnFailureListener(listenerExecutor, blockingCompletionListener);
        if (blockingCompletionListener.latch.await(5, timeUnit)) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
        throw new TimeoutException("Task await timed out.");
    }

    public final synchronized PendingTask getTask() {
        // A completed task that failed or was cancelled is dropped and the read is retried on the
        // next call, while a pending or successful task is shared.
        if (this.cachedTask == null || (this.cachedTask.isComplete() && !this.cachedTask.isSuccessful())) {
            this.cachedTask = TaskUtils.call(this.executor, new StorageReadCallable(2, this.storage));
        }
        return this.cachedTask;
    }

    public final com.google.firebase.remoteconfig.internal.c readCachedConfig() {
        synchronized (this) {
            // Fast path: a finished successful read is returned without blocking, and the lock is
            // held only for this check.
            if (this.cachedTask != null && this.cachedTask.isSuccessful()) {
                com.google.firebase.remoteconfig.internal.c config = (com.google.firebase.remoteconfig.internal.c) this.cachedTask.getResult();
                return config;
            }
        }
        Exception e;
        try {
            // getTask takes the lock itself, so the wait of up to five seconds happens outside the
            // lock and does not block other callers.
            PendingTask task = getTask();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            return (com.google.firebase.remoteconfig.internal.c) awaitTask(task);
        } catch (InterruptedException e1) {
            e = e1;
        } catch (ExecutionException e2) {
            e = e2;
        } catch (TimeoutException e3) {
            e = e3;
        }
        // All three failures end the same way, logged at debug level with null returned, so
        // callers must handle a null config.
        Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", e);
        return null;
    }

    public final PendingTask updateCache(com.google.firebase.remoteconfig.internal.c config) {
        PendingTask call = TaskUtils.call(this.executor, new CacheUpdateTask(2, this, config));
        // The continuation is chained on the same executor and runs only after the write task
        // completes.
        return call.continueWith(this.executor, new TaggedDispatcher(5, this, config));
    }
}
