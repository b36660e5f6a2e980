/*
 * Declares the InfoTextContent store with Integer as its second type argument, adding nothing to
 * RxListDao.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.InfoTextContent;
import de.talvovio.meincongstar.shared.database.RxListDao;

public interface InfoTextContentDao extends RxListDao<InfoTextContent, Integer> {

}
