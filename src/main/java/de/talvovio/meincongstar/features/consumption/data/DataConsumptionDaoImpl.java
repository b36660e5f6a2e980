/*
 * Keeps one DataConsumption in memory through RxSingleInMemoryDao and empties it both on logout
 * and when contract data is wiped, in each case by subscribing to clearObservable.
 */
package de.talvovio.meincongstar.features.consumption.data;

import de.talvovio.meincongstar.shared.database.RxSingleInMemoryDao;

import timber.log.Timber;

/**
 * <p>Holds the {@link DataConsumption} object in memory.</p>
 */
public class DataConsumptionDaoImpl extends RxSingleInMemoryDao<DataConsumption, String> implements DataConsumptionDao {

    @Override
    public void wipeOnLogout() {
        Timber.d("wipeOnLogout");
        clearObservable().subscribe();
    }

    @Override
    public void wipeContractData() {
        clearObservable().subscribe();
    }

}
