/*
 * Backs AvailableOptionDao with RxListInMemoryDao, inheriting every operation and adding none of
 * its own.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.AvailableOption;
import de.talvovio.meincongstar.shared.database.RxListInMemoryDao;

public class AvailableOptionDaoImpl extends RxListInMemoryDao<AvailableOption, Integer> implements AvailableOptionDao {
}
