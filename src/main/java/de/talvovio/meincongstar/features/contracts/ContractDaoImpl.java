package de.talvovio.meincongstar.features.contracts;

import de.talvovio.meincongstar.shared.database.Contract;
import de.talvovio.meincongstar.shared.database.RxSingleInMemoryDao;

/**
 * In memory implementation of {@link ContractDao}.
 */
public class ContractDaoImpl extends RxSingleInMemoryDao<Contract, String> implements ContractDao {
}
