/*
 * Declares error reporting, a Completable refresh and an Observable stream of availability flags.
 */
package de.talvovio.meincongstar.features.consumption.data;

import rx.Completable;
import rx.Observable;

public interface MarsDataConsumptionClient {

    void reportError(DataConsumptionError error);

    Completable refresh();

    Observable<Boolean> observeAvailability();
}
