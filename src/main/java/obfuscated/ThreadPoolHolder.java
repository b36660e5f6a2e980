/*
 * Holds one shared cached thread pool, built at class load, and hands each new Worker that same
 * pool.
 */
package obfuscated;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Marker
public class ThreadPoolHolder {

    public static final ExecutorService executor =
            Executors.newCachedThreadPool(WorkerThreadFactory.factory);

    public static Worker createWorker() {
        return new Worker(executor);
    }
}
