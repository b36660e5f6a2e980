/*
 * Runs each submitted task synchronously on the calling thread, before execute returns.
 */
package obfuscated;

import java.util.concurrent.Executor;

final class DirectExecutor3 implements Executor {
    public DirectExecutor3() {
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
