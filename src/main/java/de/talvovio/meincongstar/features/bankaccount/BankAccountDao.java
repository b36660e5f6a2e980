/*
 * Specialises RxSingleDao to BankAccount values with Integer keys under its own type.
 */
package de.talvovio.meincongstar.features.bankaccount;

import de.talvovio.meincongstar.shared.database.BankAccount;
import de.talvovio.meincongstar.shared.database.RxSingleDao;

public interface BankAccountDao extends RxSingleDao<BankAccount, Integer>
{
}
