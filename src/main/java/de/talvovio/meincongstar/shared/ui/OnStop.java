/*
 * Lifecycle observer that runs the wrapped Runnable each time the observed Lifecycle dispatches
 * ON_STOP, so it can fire repeatedly.
 */
package de.talvovio.meincongstar.shared.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class OnStop implements LifecycleObserver {
    private final Runnable action;

    public OnStop(Runnable action) {
        this.action = action;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        action.run();
    }
}
