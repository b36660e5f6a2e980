/*
 * Implements CustomerDao wholly through the inherited RxSingleInMemoryDao<Customer, String>,
 * adding no members.
 */
package de.talvovio.meincongstar.features.main;

import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.database.RxSingleInMemoryDao;

public class CustomerDaoImpl extends RxSingleInMemoryDao<Customer, String> implements CustomerDao {
}
