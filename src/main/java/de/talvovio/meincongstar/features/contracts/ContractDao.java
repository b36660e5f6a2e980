/*
 * Rx single-value DAO contract for Contract records, keyed by String.
 */
package de.talvovio.meincongstar.features.contracts;

import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.database.RxSingleDao;

public interface ContractDao extends RxSingleDao<Contract, String> {
}
