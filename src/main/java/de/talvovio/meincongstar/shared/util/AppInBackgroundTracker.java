/*
 * Reports background state as a current flag and as an observable.
 */
package de.talvovio.meincongstar.shared.util;

import rx.Observable;

public interface AppInBackgroundTracker {

   boolean isInBackground ();

   Observable<Boolean> observeInBackground ();
}
