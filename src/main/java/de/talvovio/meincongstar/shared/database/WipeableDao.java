/*
 * Contract for stores that discard their data on logout or contract-data wipe.
 */
package de.talvovio.meincongstar.shared.database;

public interface WipeableDao {
    void wipeOnLogout();

    void wipeContractData();
}
