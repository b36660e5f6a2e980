/*
 * Lifecycle observer that runs the wrapped Runnable when the observed Lifecycle dispatches
 * ON_DESTROY, letting callers attach cleanup without subclassing.
 */
package de.talvovio.meincongstar.shared.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class OnDestroy implements LifecycleObserver {
    private final Runnable action;

    public OnDestroy(Runnable action) {
        this.action = action;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        action.run();
    }
}
