/*
 * Declares the Phone list store, keyed by Integer, over RxListDao.
 */
package de.talvovio.meincongstar.features.main;

import de.talvovio.meincongstar.shared.database.Phone;
import de.talvovio.meincongstar.shared.database.RxListDao;

public interface PhoneDao extends RxListDao<Phone, Integer> {

}
