/*
 * Declares the Footnote store with Integer as its second type argument, adding nothing to
 * RxListDao.
 */
package de.talvovio.meincongstar.features.options;

import de.talvovio.meincongstar.shared.database.Footnote;
import de.talvovio.meincongstar.shared.database.RxListDao;

public interface FootnoteDao extends RxListDao<Footnote, Integer> {

}
