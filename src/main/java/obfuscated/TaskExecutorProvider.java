package obfuscated;

import java.util.concurrent.Executor;

/**
 * Supplies a general executor and a serial executor; both default methods dispatch and execute
 * work only on the serial one.
 */
@RestrictedScope
public interface TaskExecutorProvider {
    Executor getExecutor();

    SerialExecutor getSerialExecutor();

    default TaskDispatcher dispatcher() {
        return DispatcherFactory.fromExecutor(getSerialExecutor());
    }

    default void execute(Runnable runnable) {
        getSerialExecutor().execute(runnable);
    }
}
