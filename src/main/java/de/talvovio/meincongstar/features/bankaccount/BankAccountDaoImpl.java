/*
 * Implements BankAccountDao entirely through RxSingleInMemoryDao for BankAccount values keyed by
 * Integer.
 */
package de.talvovio.meincongstar.features.bankaccount;

import de.talvovio.meincongstar.shared.database.BankAccount;
import de.talvovio.meincongstar.shared.database.RxSingleInMemoryDao;

public class BankAccountDaoImpl extends RxSingleInMemoryDao<BankAccount, Integer> implements BankAccountDao
{
}
