/*
 * Turns crash data collection on or off: it updates the arbiter's in-memory override and its
 * stored preference, then brings the arbiter's pending task in line with the resolved setting.
 */
package obfuscated;

import android.content.SharedPreferences;

public class CrashlyticsCollectionSetter {
    public final CrashlyticsSettings settings;

    public CrashlyticsCollectionSetter(CrashlyticsSettings settings) {
        this.settings = settings;
    }

    public final void setCollectionEnabled(boolean enabled) {
        CrashlyticsSettings settings = this.settings;
        Boolean enabledOverride = enabled;
        DataCollectionArbiter arbiter = settings.arbiter;
        synchronized (arbiter) {
            arbiter.overridden = false;
            arbiter.enabledOverride = enabledOverride;
            SharedPreferences.Editor editor = arbiter.prefs.edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);
            editor.apply();
            synchronized (arbiter.lock) {
                // When collection resolves to enabled, the current task is completed, and
                // taskCompleted stops a second completion. When it resolves to disabled after a
                // completion, a fresh unfinished source replaces the old one, so a later enable
                // completes a new task.
                if (arbiter.resolveEnabled()) {
                    if (!arbiter.taskCompleted) {
                        arbiter.taskSource.trySetResult(null);
                        arbiter.taskCompleted = true;
                    }
                } else if (arbiter.taskCompleted) {
                    arbiter.taskSource = new TaskSource<>();
                    arbiter.taskCompleted = false;
                }
            }
        }
    }
}
