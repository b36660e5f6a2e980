package obfuscated;

import android.annotation.SuppressLint;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Defines method for creating single-thread {@link java.util.concurrent.Executor} instances.
 */
@TypeMarker2
abstract class SingleThreadExecutorFactory {

    public SingleThreadExecutorFactory() {}

    /**
     * Creates a new instance of single-thread {@link java.util.concurrent.Executor}.
     *
     * @return the new executor.
     */
    @RuntimeMarker2
    @MethodMarker3
    @SuppressLint("ThreadPoolCreation")
    public static Executor createSingleThreadExecutor() {
        // Each call creates a new executor with its own thread, running tasks one at a time in
        // submission order. The Executor return type offers no shutdown method.
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }
}
