/*
 * Lifecycle observer that runs its callback when the observed lifecycle reaches ON_DESTROY. It
 * fires only after being added to a Lifecycle.
 */
package de.talvovio.meincongstar.shared.ui.validation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class OnDestroy implements LifecycleObserver {
  private final Runnable callback;

  public OnDestroy(Runnable callback) {
    this.callback = callback;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void onDestroy() {
    callback.run();
  }
}
