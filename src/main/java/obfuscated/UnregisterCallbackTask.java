/*
 * Runnable that, when run, unregisters the captured activity lifecycle callbacks from the captured
 * Application, and each run repeats that same call.
 */
package obfuscated;

import android.app.Application;

class UnregisterCallbackTask implements Runnable {
    public final LifecycleWatcher.Callbacks callback;
    public final Application application;

    public UnregisterCallbackTask(Application application, LifecycleWatcher.Callbacks callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callback);
    }
}
