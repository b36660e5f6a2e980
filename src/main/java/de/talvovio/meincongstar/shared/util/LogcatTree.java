package de.talvovio.meincongstar.shared.util;

import android.util.Log;

import timber.log.Timber;

/**
 * A Timber tree that logs to the default Android log with a prefixed tag.
 */
public class LogcatTree extends Timber.DebugTree {

    /** Minimum priority for which timber should still log something. */
    public static volatile int minPriority = Log.VERBOSE;

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // minPriority is volatile, so a change made on one thread is seen by the next log call on
        // any thread.
        return priority >= minPriority;
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        // Prefixes the default class-name tag.
        return "exampleapp." + super.createStackElementTag(element);
    }
}
