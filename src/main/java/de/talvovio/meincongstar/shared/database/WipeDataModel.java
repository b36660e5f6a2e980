/*
 * Contract for wiping stored data, directly or as Completables, and clearing a named HTTP cache.
 */
package de.talvovio.meincongstar.shared.database;

import rx.Completable;

public interface WipeDataModel {
    void wipeOnLogout();

    void wipeContractData();

    void clearHttpCache(String name);

    Completable clearData();

    Completable clearContractData();
}
