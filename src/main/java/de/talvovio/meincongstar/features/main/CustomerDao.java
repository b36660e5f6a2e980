/*
 * Customer records keyed by a String, with exactly the operations RxSingleDao declares.
 */
package de.talvovio.meincongstar.features.main;

import de.talvovio.meincongstar.shared.database.Customer;
import de.talvovio.meincongstar.shared.database.RxSingleDao;

public interface CustomerDao extends RxSingleDao<Customer, String> {
}
