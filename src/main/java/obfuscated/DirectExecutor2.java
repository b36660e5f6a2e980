/*
 * Runs each task at once on the thread that calls execute, with no queuing.
 */
package obfuscated;

import java.util.concurrent.Executor;

@Keep2
public class DirectExecutor2 implements Executor {
    @Override
    public final void execute(Runnable r) {
        r.run();
    }
}
