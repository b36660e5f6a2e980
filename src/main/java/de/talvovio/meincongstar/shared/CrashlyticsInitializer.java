/*
 * Installs crash reporting in three steps. It first records the current default uncaught-exception
 * handler. It then sets up Fabric with Crashlytics and plants a Timber tree. Finally it records
 * the handler that is default after that step and installs its own dispatcher in its place. On
 * each crash the dispatcher reads a stored flag and forwards the crash to either the Crashlytics
 * handler or the original one. uninstall restores the original handler and removes the tree, and
 * only undoes what initialize set.
 */
package de.talvovio.meincongstar.shared;

import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import de.talvovio.meincongstar.TalvovioApp;
import de.talvovio.meincongstar.shared.util.CrashlyticsTree;
import de.talvovio.meincongstar.shared.util.StringHasher;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import timber.log.Timber;

/**
 * Initializes the Crashlytics.
 *
 */
public class CrashlyticsInitializer {


    private final SharedPreferences preferences;
    private final TalvovioApp app;
    private final StringHasher stringHasher;

    /**
     * Captured before Fabric runs, so it is the handler that was in place before crash reporting.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Captured after Fabric runs, so it is whatever handler the Fabric step left as the default.
     */
    private Thread.UncaughtExceptionHandler crashlyticsHandler;
    private CrashlyticsTree crashlyticsTree;


    public CrashlyticsInitializer(TalvovioApp app) {
        // Mode 0 is Context.MODE_PRIVATE. The same preferences feed both the tracking flag and the
        // Timber tree.
        preferences = app.getSharedPreferences("talvovio", 0);
        this.app = app;
        stringHasher = new StringHasher();
    }


    public void initialize() {
        // install crashlytics

        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        if (!Fabric.j()) {
            Fabric.with(new Fabric.Builder(app).kits(new Kit[]{new Crashlytics()}).debuggable(true).build());
        }
        // install reporters
        crashlyticsTree = new CrashlyticsTree(preferences, CrashlyticsCore.getInstance(), stringHasher);
        // Planted before the dispatcher exists, so the tree also receives the debug log written on
        // a crash.
        Timber.plant(crashlyticsTree);

        // Grab crashlyticsHandler
        crashlyticsHandler = Thread.getDefaultUncaughtExceptionHandler();

        // Install new crash handler
        Thread.setDefaultUncaughtExceptionHandler(this::handleUncaughtException);
    }

    private void handleUncaughtException(Thread thread, Throwable ex) {
        // Logged first so the planted tree sees the throwable before it is handed on.
        Timber.d(ex, "Fatal error occurred!");

        // The flag is read on every crash, so changing the preference takes effect without
        // reinstalling.
        if (isEventTrackingEnabled()) {
            // Event tracking enabled - Let Crashlytics take care of it
            crashlyticsHandler.uncaughtException(thread, ex);
        } else {
            // Fall back to default unCaughtException handler
            defaultHandler.uncaughtException(thread, ex);
        }
    }


    /**
     * Rollback installed crash handler and reporting tree
     */
    public void uninstall() {
        // Restore default crash handler
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }

        // stop reporting
        if (crashlyticsTree != null) {
            Timber.uproot(crashlyticsTree);
        }
    }

    private boolean isEventTrackingEnabled() {
        // A missing key yields false, so crashes go to the original handler until tracking is
        // explicitly enabled.
        return preferences.getBoolean("EVENT_TRACKING_ENABLED_PREFERENCE_KEY", false);
    }
}
