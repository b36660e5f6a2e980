/*
 * Executor that passes each command to a handler built on the main looper instead of running it
 * directly.
 */
package obfuscated;

import android.os.Looper;

import java.util.concurrent.Executor;

final class MainThreadExecutor implements Executor {
    public final MainLooperHandler handler = new MainLooperHandler(Looper.getMainLooper());

    public MainThreadExecutor() {
        Looper.getMainLooper();
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
