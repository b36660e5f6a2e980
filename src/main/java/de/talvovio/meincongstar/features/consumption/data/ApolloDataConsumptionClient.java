/*
 * Contract for filling the consumption store and refreshing it on demand.
 */
package de.talvovio.meincongstar.features.consumption.data;

import rx.Completable;
import rx.Observable;

public interface ApolloDataConsumptionClient {

	Observable<Boolean> initialize();

	Completable update();

}
