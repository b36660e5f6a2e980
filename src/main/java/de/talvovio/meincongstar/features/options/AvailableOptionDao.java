/*
 * Declares the AvailableOption store with Integer as its second type argument, adding nothing to
 * RxListDao.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.AvailableOption;
import de.talvovio.meincongstar.shared.database.RxListDao;

public interface AvailableOptionDao extends RxListDao<AvailableOption, Integer> {

}
