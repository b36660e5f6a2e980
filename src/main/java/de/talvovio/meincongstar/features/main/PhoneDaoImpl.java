/*
 * Backs PhoneDao with RxListInMemoryDao and adds no members of its own.
 */
package de.talvovio.meincongstar.features.main;

import de.talvovio.meincongstar.shared.database.Phone;
import de.talvovio.meincongstar.shared.database.RxListInMemoryDao;

public class PhoneDaoImpl extends RxListInMemoryDao<Phone, Integer> implements PhoneDao {


}
